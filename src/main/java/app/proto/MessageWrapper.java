/*
 * Builder that picks which message default instance it wraps from its constructor arguments: some
 * overloads test an integer kind against fixed values and others choose by parameter type alone.
 * Each result is passed straight to the MessageBuilder constructor, so the wrapped message is
 * fixed at construction.
 */
package app.proto;

public final class MessageWrapper extends MessageBuilder implements DynamicMethods {
    public MessageWrapper(int kind) {
        // Kinds 1, 2 and 3 pick their own records; any other kind, 0 or 4 for instance, falls
        // through to BaseRecord.
        super(kind == 1 ? PrefsReader.getDefaultInstance() : (kind == 2 ? StatsRecord.getDefaultInstance() : (kind == 3 ? EventReporter.getDefaultInstance() : BaseRecord.getDefaultInstance())));
    }

    /**
     * Only kind 6 selects DetailRecord; every other kind, such as 5, gives SummaryRecord.
     */
    public MessageWrapper(int kind, int variant) {
        super(kind == 6 ? DetailRecord.getDefaultInstance() : SummaryRecord.getDefaultInstance());
    }

    /**
     * Kind 12 gives OutputRecord and any other kind gives InputRecord.
     */
    public MessageWrapper(int kind, androidx.activity.e_2 tag) {
        super(kind == 12 ? OutputRecord.getDefaultInstance() : InputRecord.getDefaultInstance());
    }

    /**
     * Kind 9 gives ResponseRecord; any other kind, including 0, gives RequestRecord.
     */
    public MessageWrapper(int kind, Object tag) {
        super(kind == 9 ? ResponseRecord.getDefaultInstance() : RequestRecord.getDefaultInstance());
    }

    /**
     * Kinds 21 to 24 map to the start, stop, pause and resume records in that order; 20 or 25 fall
     * back to ActionRecord.
     */
    public MessageWrapper(int kind, SwitchTag tag) {
        super(kind == 21 ? StartRecord.getDefaultInstance() : (kind == 22 ? StopRecord.getDefaultInstance() : (kind == 23 ? PauseRecord.getDefaultInstance() : (kind == 24 ? ResumeRecord.getDefaultInstance() : ActionRecord.getDefaultInstance()))));
    }

    public MessageWrapper() {
        super(EmptyRecord.getDefaultInstance());
    }

    public MessageWrapper(Object tag) {
        super(ObjectRecord.getDefaultInstance());
    }

    public MessageWrapper(SessionTag tag) {
        super(SessionRecord.getDefaultInstance());
    }

    public MessageWrapper(UploadTask tag) {
        super(UploadRecord.getDefaultInstance());
    }

    public MessageWrapper(DeviceTag tag) {
        super(DeviceRecord.getDefaultInstance());
    }

    public MessageWrapper(ModelTag tag) {
        super(ModelRecord.getDefaultInstance());
    }

    public MessageWrapper(ImageTag tag) {
        super(ImageRecord.getDefaultInstance());
    }

    public MessageWrapper(ResultTag tag) {
        super(ResultRecord.getDefaultInstance());
    }

    public MessageWrapper(FlagTag tag) {
        super(FlagEntry.getDefaultInstance());
    }

    public MessageWrapper(TimingTag tag) {
        super(TimingRecord.getDefaultInstance());
    }

    public MessageWrapper(ErrorTag tag) {
        super(ErrorRecord.getDefaultInstance());
    }

    public MessageWrapper(SettingsTag tag) {
        super(SettingsRecord.getDefaultInstance());
    }

    public MessageWrapper(FrameTag tag) {
        super(FrameRecord.getDefaultInstance());
    }

    public MessageWrapper(MainHandler tag) {
        super(HandlerRecord.getDefaultInstance());
    }

    public MessageWrapper(Logger tag) {
        super(LoggerRecord.getDefaultInstance());
    }
}
