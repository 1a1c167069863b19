package app.proto;

// Each constructor's parameter type only selects which message the builder starts from.
public final class RecordBuilder extends MessageBuilder {
    public RecordBuilder(ConfigTag tag) {
        super(ConfigMessage.getDefaultInstance());
    }

    public RecordBuilder(DimensionsTag tag) {
        super(DimensionsMessage.getDefaultInstance());
    }

    public RecordBuilder(RecordKey key) {
        super(Record.getDefaultInstance());
    }

    public RecordBuilder(androidx.activity.e_2 tag) {
        super(StatusMessage.getDefaultInstance());
    }
}
