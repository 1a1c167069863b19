/*
 * Wraps a map-entry iterator so that entries whose value is a LazyValue come back as LazyEntry
 * wrappers, while hasNext and remove pass straight through to the wrapped iterator.
 */
package app.proto;

import java.util.Iterator;
import java.util.Map;

public final class EntryIterator implements Iterator {
    public final Iterator iterator;

    public EntryIterator(Iterator iterator) {
        this.iterator = iterator;
    }

    @Override
    public final boolean hasNext() {
        return this.iterator.hasNext();
    }

    @Override
    public final Object next() {
        Object result;
        // Each element must be a Map.Entry, or this cast throws.
        Map.Entry entry = (Map.Entry) this.iterator.next();
        if((entry.getValue() instanceof LazyValue)==false) {
            result = entry;
        }
        else {
            result = new LazyEntry(entry);
        }

        return result;
    }

    @Override
    public final void remove() {
        this.iterator.remove();
    }
}
