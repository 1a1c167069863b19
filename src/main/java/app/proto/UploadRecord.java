package app.proto;

public final class UploadRecord extends ExtensibleResult implements DynamicMethods {
    private static final UploadRecord DEFAULT_INSTANCE;
    private byte memoizedIsInitialized = 2;

    static {
        UploadRecord uploadRecord = new UploadRecord();
        DEFAULT_INSTANCE = uploadRecord;
        ExtensibleResult.registerDefaultInstance(UploadRecord.class, uploadRecord);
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
                return new RawMessageInfo(UploadRecord.DEFAULT_INSTANCE, "", new Object[0]);
            }
            case 3: {
                return new UploadRecord();
            }
            case 4: {
                return new MessageWrapper((UploadTask) null);
            }
            case 5: {
                return UploadRecord.DEFAULT_INSTANCE;
            }
        }
    }

    public static UploadRecord getDefaultInstance() {
        return UploadRecord.DEFAULT_INSTANCE;
    }
}
