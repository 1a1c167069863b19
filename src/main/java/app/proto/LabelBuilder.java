package app.proto;

// Each constructor's parameter type only selects which message the builder starts from.
public final class LabelBuilder extends MessageBuilder {
    public LabelBuilder(Object tag) {
        super(LabelMessage.getDefaultInstance());
    }

    public LabelBuilder(ScaleTag tag) {
        super(ScaleMessage.getDefaultInstance());
    }

    public LabelBuilder(TypedTag tag) {
        super(TypedMessage.getDefaultInstance());
    }
}
