package app.proto;

// Each constructor's parameter type only selects which message the builder starts from.
public final class PaddingPointBuilder extends MessageBuilder {
    public PaddingPointBuilder(PaddingKey key) {
        super(Padding.getDefaultInstance());
    }

    public PaddingPointBuilder(Point2Key key) {
        super(Point2.getDefaultInstance());
    }

    public PaddingPointBuilder(TripleKey key) {
        super(Triple.getDefaultInstance());
    }
}
