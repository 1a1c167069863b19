/*
 * Extendable message: each instance inherits its own FieldSet of extensions from
 * ExtendableMessage, while one default instance is built and registered with ExtensibleResult when
 * the class initializes.
 */
package app.proto;

public final class DefaultExtension extends ExtendableMessage {
    private static final DefaultExtension DEFAULT_INSTANCE;
    private byte memoizedIsInitialized = 2;

    static {
        DefaultExtension defaultExtension = new DefaultExtension();
        DEFAULT_INSTANCE = defaultExtension;
        ExtensibleResult.registerDefaultInstance(DefaultExtension.class, defaultExtension);
    }

    @Override
    public final Object dynamicMethod(ExtensibleResult message, int methodId) {
        int initialized = 1;
        // Cases run on methodId minus one: 1 reads the flag, 3 builds info, 4 a new instance, 5 a
        // BuilderWrapper, 6 the default; 2 and unknown ids store the flag.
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
                return new RawMessageInfo(DefaultExtension.DEFAULT_INSTANCE, "", new Object[0]);
            }
            case 3: {
                return new DefaultExtension();
            }
            case 4: {
                return new BuilderWrapper();
            }
            case 5: {
                return DefaultExtension.DEFAULT_INSTANCE;
            }
        }
    }

    /**
     * The first call triggers class initialization, so the instance is already registered when it
     * is returned.
     */
    public static DefaultExtension getDefaultInstance() {
        return DefaultExtension.DEFAULT_INSTANCE;
    }
}
