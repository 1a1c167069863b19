/*
 * Map.Entry that forwards getKey, getValue and setValue straight to the wrapped entry, so setValue
 * has whatever effect the wrapped entry's setValue has and returns its old value.
 */
package app.proto;

import java.util.Map;

// An extension entry whose value is a LazyValue.
public final class LazyEntry implements Map.Entry {
    private final Map.Entry entry;

    public LazyEntry(Map.Entry entry) {
        this.entry = entry;
    }

    @Override
    public final Object getKey() {
        return this.entry.getKey();
    }

    @Override
    public final Object getValue() {
        return this.entry.getValue();
    }

    @Override
    public final Object setValue(Object value) {
        return this.entry.setValue(value);
    }
}
