/*
 * Extendable message: instances inherit their own FieldSet from ExtendableMessage, and one default
 * instance is registered with ExtensibleResult at class initialization. dynamicMethod handles the
 * six methodIds like the sibling message classes but yields a BuilderWrapper for methodId 5.
 */
package app.proto;

public final class HolderExtension extends ExtendableMessage {
    private static final HolderExtension DEFAULT_INSTANCE;
    private byte memoizedIsInitialized = 2;

    static {
        HolderExtension holderExtension = new HolderExtension();
        DEFAULT_INSTANCE = holderExtension;
        ExtensibleResult.registerDefaultInstance(HolderExtension.class, holderExtension);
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
                // A null message stores 0; anything else stores 1.
                if(message == null) {
                    initialized = 0;
                }

                this.memoizedIsInitialized = ((byte)initialized);
                return null;
            }
            case 2: {
                return new RawMessageInfo(HolderExtension.DEFAULT_INSTANCE, "", new Object[0]);
            }
            case 3: {
                return new HolderExtension();
            }
            case 4: {
                // The Holder cast chooses BuilderWrapper's Holder overload with a null argument.
                return new BuilderWrapper((Holder) null);
            }
            case 5: {
                return HolderExtension.DEFAULT_INSTANCE;
            }
        }
    }

    public static HolderExtension getDefaultInstance() {
        // Always the registered instance.
        return HolderExtension.DEFAULT_INSTANCE;
    }
}
