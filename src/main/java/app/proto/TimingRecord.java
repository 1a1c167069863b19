package app.proto;

public final class TimingRecord extends ExtensibleResult implements DynamicMethods {
    private static final TimingRecord DEFAULT_INSTANCE;
    private byte memoizedIsInitialized = 2;

    static {
        TimingRecord timingRecord = new TimingRecord();
        DEFAULT_INSTANCE = timingRecord;
        ExtensibleResult.registerDefaultInstance(TimingRecord.class, timingRecord);
    }

    @Override
    public final Object dynamicMethod(ExtensibleResult message, int methodId) {
        int initialized = 1;
        switch(methodId - 1) {
            case 0: {
                return this.memoizedIsInitialized;
            }
            case 1:
            default: {
                if(message == null) {
                    initialized = 0;
                }

                this.memoizedIsInitialized = ((byte)initialized);
                return null;
            }
            case 2: {
                return new RawMessageInfo(TimingRecord.DEFAULT_INSTANCE, "", new Object[0]);
            }
            case 3: {
                return new TimingRecord();
            }
            case 4: {
                return new MessageWrapper((TimingTag) null);
            }
            case 5: {
                return TimingRecord.DEFAULT_INSTANCE;
            }
        }
    }

    public static TimingRecord getDefaultInstance() {
        return TimingRecord.DEFAULT_INSTANCE;
    }
}
