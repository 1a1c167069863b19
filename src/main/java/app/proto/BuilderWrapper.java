/*
 * Builder overloads that differ only in parameter type; each passes a different message default
 * instance to MessageBuilder, and the argument only selects the overload, so a null of the
 * matching type picks which message is built, as BooleanMessage does.
 */
package app.proto;

public final class BuilderWrapper extends MessageBuilder {
    public BuilderWrapper() {
        super(DefaultExtension.getDefaultInstance());
    }

    public BuilderWrapper(int tag) {
        super(IndexedExtension.getDefaultInstance());
    }

    public BuilderWrapper(Object tag) {
        super(ObjectExtension.getDefaultInstance());
    }

    public BuilderWrapper(BooleanTag tag) {
        super(BooleanMessage.getDefaultInstance());
    }

    public BuilderWrapper(Holder tag) {
        super(HolderExtension.getDefaultInstance());
    }

    public BuilderWrapper(GroupChecker tag) {
        super(x3.GroupExtension.getDefaultInstance());
    }

    public BuilderWrapper(ListTag tag) {
        super(ListExtension.getDefaultInstance());
    }
}
