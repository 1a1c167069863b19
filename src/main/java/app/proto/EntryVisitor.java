package app.proto;

import java.util.Map;

public abstract class EntryVisitor {
    public abstract void visitEntry(EntryTarget target, Map.Entry entry);

    public abstract void visitValue(Object value);
}
