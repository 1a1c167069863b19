package app.proto;

// The extensions of an ExtendableMessage.
public final class FieldSet {
    private boolean immutable;

    public final void makeImmutable() {
        this.immutable = true;
    }
}
