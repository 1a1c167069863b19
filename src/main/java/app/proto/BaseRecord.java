/*
 * Message class whose default instance is created once and registered with ExtensibleResult in the
 * static initializer; dynamicMethod maps methodId 1 to 6 onto switch cases 0 to 5.
 */
package app.proto;

public final class BaseRecord extends ExtensibleResult implements DynamicMethods {
    private static final BaseRecord DEFAULT_INSTANCE;
    /**
     * Starts at 2; the store branch writes only 0 or 1, so case 0 returns 2 until the first store.
     */
    private byte memoizedIsInitialized = 2;

    static {
        BaseRecord baseRecord = new BaseRecord();
        DEFAULT_INSTANCE = baseRecord;
        ExtensibleResult.registerDefaultInstance(BaseRecord.class, baseRecord);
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
                // A null message stores 0 and any other stores 1, e.g. dynamicMethod(null, 2)
                // followed by dynamicMethod(x, 1) yields 0.
                if(message == null) {
                    initialized = 0;
                }

                this.memoizedIsInitialized = ((byte)initialized);
                return null;
            }
            case 2: {
                return new RawMessageInfo(BaseRecord.DEFAULT_INSTANCE, "", new Object[0]);
            }
            case 3: {
                return new BaseRecord();
            }
            case 4: {
                return new MessageWrapper(0);
            }
            case 5: {
                return BaseRecord.DEFAULT_INSTANCE;
            }
        }
    }

    public static BaseRecord getDefaultInstance() {
        return BaseRecord.DEFAULT_INSTANCE;
    }
}
