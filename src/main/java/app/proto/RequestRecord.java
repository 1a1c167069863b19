/*
 * Implements a message with no data fields: the static block creates one default instance and
 * registers it with ExtensibleResult, and dynamicMethod turns an id into a read, a write or a
 * returned object.
 */
package app.proto;

public final class RequestRecord extends ExtensibleResult implements DynamicMethods {
    private static final RequestRecord DEFAULT_INSTANCE;
    private byte memoizedIsInitialized = 2;

    static {
        RequestRecord requestRecord = new RequestRecord();
        DEFAULT_INSTANCE = requestRecord;
        ExtensibleResult.registerDefaultInstance(RequestRecord.class, requestRecord);
    }

    @Override
    public final Object dynamicMethod(ExtensibleResult message, int methodId) {
        int initialized = 1;
        // Traced: methodId 1 becomes case 0 and returns the flag; methodId 7 becomes 6, matches no
        // case, and runs the default write.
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
                return new RawMessageInfo(RequestRecord.DEFAULT_INSTANCE, "", new Object[0]);
            }
            case 3: {
                return new RequestRecord();
            }
            case 4: {
                // methodId 5 wraps 0 and an Object-typed null.
                return new MessageWrapper(0, (Object) null);
            }
            case 5: {
                return RequestRecord.DEFAULT_INSTANCE;
            }
        }
    }

    public static RequestRecord getDefaultInstance() {
        return RequestRecord.DEFAULT_INSTANCE;
    }
}
