/*
 * Defines an ExtendableMessage subtype with no data fields and one default instance, created and
 * registered with ExtensibleResult when the class initializes; its dynamicMethod override picks an
 * action from an id.
 */
package app.proto;

public final class ObjectExtension extends ExtendableMessage {
    private static final ObjectExtension DEFAULT_INSTANCE;
    /**
     * Holds 2 until dynamicMethod first stores 0 or 1 here, so methodId 1 may return any of the
     * three values.
     */
    private byte memoizedIsInitialized = 2;

    static {
        ObjectExtension objectExtension = new ObjectExtension();
        DEFAULT_INSTANCE = objectExtension;
        ExtensibleResult.registerDefaultInstance(ObjectExtension.class, objectExtension);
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
                return new RawMessageInfo(ObjectExtension.DEFAULT_INSTANCE, "", new Object[0]);
            }
            case 3: {
                return new ObjectExtension();
            }
            case 4: {
                // methodId 5 yields a BuilderWrapper rather than a MessageWrapper; the null cast
                // to Object selects its constructor.
                return new BuilderWrapper((Object) null);
            }
            case 5: {
                return ObjectExtension.DEFAULT_INSTANCE;
            }
        }
    }

    public static ObjectExtension getDefaultInstance() {
        return ObjectExtension.DEFAULT_INSTANCE;
    }
}
