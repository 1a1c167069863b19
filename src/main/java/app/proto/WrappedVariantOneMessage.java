package app.proto;

public final class WrappedVariantOneMessage extends ExtensibleResult implements DynamicMethods {
    private static final WrappedVariantOneMessage DEFAULT_INSTANCE;
    private byte memoizedIsInitialized = 2;

    static {
        WrappedVariantOneMessage wrappedVariantOneMessage = new WrappedVariantOneMessage();
        DEFAULT_INSTANCE = wrappedVariantOneMessage;
        ExtensibleResult.registerDefaultInstance(WrappedVariantOneMessage.class, wrappedVariantOneMessage);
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
                return new RawMessageInfo(WrappedVariantOneMessage.DEFAULT_INSTANCE, "", new Object[0]);
            }
            case 3: {
                return new WrappedVariantOneMessage();
            }
            case 4: {
                return new Wrapper(1);
            }
            case 5: {
                return WrappedVariantOneMessage.DEFAULT_INSTANCE;
            }
        }
    }

    public static WrappedVariantOneMessage getDefaultInstance() {
        return WrappedVariantOneMessage.DEFAULT_INSTANCE;
    }
}
