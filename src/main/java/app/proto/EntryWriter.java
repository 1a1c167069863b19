/*
 * Extension visitor: writeValue casts its value to ExtendableMessage and makes that message's
 * extension set immutable, and acceptEntry casts the entry key to ExtensionDescriptor.
 */
package app.proto;

import java.util.Map;

public final class EntryWriter extends EntryVisitor {
    @Override
    public final void writeValue(Object value) {
        ((ExtendableMessage) value).extensions.makeImmutable();
    }

    @Override
    public final void acceptEntry(OutputWriter writer, Map.Entry entry) {
        ExtensionDescriptor key = (ExtensionDescriptor) entry.getKey();
        key.getClass();
        // Extension entries are not written; this always throws.
        throw null;
    }
}
