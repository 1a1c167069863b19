/*
 * Message class that registers one default instance with ExtensibleResult during class
 * initialization. dynamicMethod uses methodId to choose between reading or storing the memoized
 * initialized byte, creating info, an instance or a wrapper, and returning the default.
 */
package app.proto;

public final class ErrorRecord extends ExtensibleResult implements DynamicMethods {
    private static final ErrorRecord DEFAULT_INSTANCE;
    private byte memoizedIsInitialized = 2;

    static {
        ErrorRecord errorRecord = new ErrorRecord();
        DEFAULT_INSTANCE = errorRecord;
        ExtensibleResult.registerDefaultInstance(ErrorRecord.class, errorRecord);
    }

    @Override
    public final Object dynamicMethod(ExtensibleResult message, int methodId) {
        int initialized = 1;
        switch(methodId - 1) {
            case 0: {
                // The byte is boxed to a Byte on return.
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
                return new RawMessageInfo(ErrorRecord.DEFAULT_INSTANCE, "", new Object[0]);
            }
            case 3: {
                // Each call builds a separate instance that is not registered.
                return new ErrorRecord();
            }
            case 4: {
                // The null cast picks the ErrorTag overload of MessageWrapper.
                return new MessageWrapper((ErrorTag) null);
            }
            case 5: {
                return ErrorRecord.DEFAULT_INSTANCE;
            }
        }
    }

    public static ErrorRecord getDefaultInstance() {
        return ErrorRecord.DEFAULT_INSTANCE;
    }
}
