/*
 * Abstract pair of hooks: one handles a map entry with a writer, the other writes a value.
 */
package app.proto;

import java.util.Map;

public abstract class EntryVisitor {
    public abstract void acceptEntry(OutputWriter writer, Map.Entry entry);

    public abstract void writeValue(Object value);
}
