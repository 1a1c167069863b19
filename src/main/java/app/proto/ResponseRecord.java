/*
 * Message class with no data fields and one registered default instance, set up once when the
 * class loads. dynamicMethod is the dispatcher: the id chooses an action, and message matters only
 * on the writing path.
 */
package app.proto;

public final class ResponseRecord extends ExtensibleResult implements DynamicMethods {
    private static final ResponseRecord DEFAULT_INSTANCE;
    /**
     * Holds 2 until a write; because each instance has its own flag, a fresh instance from
     * methodId 4 starts at 2 again.
     */
    private byte memoizedIsInitialized = 2;

    static {
        ResponseRecord responseRecord = new ResponseRecord();
        DEFAULT_INSTANCE = responseRecord;
        ExtensibleResult.registerDefaultInstance(ResponseRecord.class, responseRecord);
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
                return new RawMessageInfo(ResponseRecord.DEFAULT_INSTANCE, "", new Object[0]);
            }
            case 3: {
                return new ResponseRecord();
            }
            case 4: {
                // The wrapper receives 9 and a null cast to Object.
                return new MessageWrapper(9, (Object) null);
            }
            case 5: {
                return ResponseRecord.DEFAULT_INSTANCE;
            }
        }
    }

    public static ResponseRecord getDefaultInstance() {
        return ResponseRecord.DEFAULT_INSTANCE;
    }
}
