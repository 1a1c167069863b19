package app.proto;

// Each constructor's parameter type only selects which message the builder starts from.
public final class FlagTransformBuilder extends MessageBuilder {
    public FlagTransformBuilder(int variant) {
        super(Flag.getDefaultInstance());
    }

    public FlagTransformBuilder(Object tag) {
        super(Transform.getDefaultInstance());
    }
}
