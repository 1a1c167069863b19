package app.proto;

public final class WrappedDefaultMessage extends ExtensibleResult implements DynamicMethods {
    private static final WrappedDefaultMessage DEFAULT_INSTANCE;
    private byte memoizedIsInitialized = 2;

    static {
        WrappedDefaultMessage wrappedDefaultMessage = new WrappedDefaultMessage();
        DEFAULT_INSTANCE = wrappedDefaultMessage;
        ExtensibleResult.registerDefaultInstance(WrappedDefaultMessage.class, wrappedDefaultMessage);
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
                return new RawMessageInfo(WrappedDefaultMessage.DEFAULT_INSTANCE, "", new Object[0]);
            }
            case 3: {
                return new WrappedDefaultMessage();
            }
            case 4: {
                return new Wrapper(0);
            }
            case 5: {
                return WrappedDefaultMessage.DEFAULT_INSTANCE;
            }
        }
    }

    public static WrappedDefaultMessage getDefaultInstance() {
        return WrappedDefaultMessage.DEFAULT_INSTANCE;
    }
}
