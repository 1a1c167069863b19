package app.proto;

public final class SummaryRecord extends ExtensibleResult implements DynamicMethods {
    private static final SummaryRecord DEFAULT_INSTANCE;
    private byte memoizedIsInitialized = 2;

    static {
        SummaryRecord summaryRecord = new SummaryRecord();
        DEFAULT_INSTANCE = summaryRecord;
        ExtensibleResult.registerDefaultInstance(SummaryRecord.class, summaryRecord);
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
                return new RawMessageInfo(SummaryRecord.DEFAULT_INSTANCE, "", new Object[0]);
            }
            case 3: {
                return new SummaryRecord();
            }
            case 4: {
                return new MessageWrapper(0, 0);
            }
            case 5: {
                return SummaryRecord.DEFAULT_INSTANCE;
            }
        }
    }

    public static SummaryRecord getDefaultInstance() {
        return SummaryRecord.DEFAULT_INSTANCE;
    }
}
