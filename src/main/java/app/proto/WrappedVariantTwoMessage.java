package app.proto;

public final class WrappedVariantTwoMessage extends ExtensibleResult implements DynamicMethods {
    private static final WrappedVariantTwoMessage DEFAULT_INSTANCE;
    private byte memoizedIsInitialized = 2;

    static {
        WrappedVariantTwoMessage wrappedVariantTwoMessage = new WrappedVariantTwoMessage();
        DEFAULT_INSTANCE = wrappedVariantTwoMessage;
        ExtensibleResult.registerDefaultInstance(WrappedVariantTwoMessage.class, wrappedVariantTwoMessage);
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
                return new RawMessageInfo(WrappedVariantTwoMessage.DEFAULT_INSTANCE, "", new Object[0]);
            }
            case 3: {
                return new WrappedVariantTwoMessage();
            }
            case 4: {
                return new Wrapper(2);
            }
            case 5: {
                return WrappedVariantTwoMessage.DEFAULT_INSTANCE;
            }
        }
    }

    public static WrappedVariantTwoMessage getDefaultInstance() {
        return WrappedVariantTwoMessage.DEFAULT_INSTANCE;
    }
}
