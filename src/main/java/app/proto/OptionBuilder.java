package app.proto;

// Each constructor's parameter type only selects which message the builder starts from.
public final class OptionBuilder extends MessageBuilder {
    public OptionBuilder(SamsungIdProvider tag) {
        super(FlagMessage.getDefaultInstance());
    }

    public OptionBuilder(RangeTag tag) {
        super(RangeMessage.getDefaultInstance());
    }

    public OptionBuilder(int variant) {
        super(PointMessage.getDefaultInstance());
    }

    public OptionBuilder(int kind, int variant) {
        super(Option.getDefaultInstance());
    }
}
