/*
 * Extendable message whose instances each get a FieldSet from ExtendableMessage. A single default
 * instance is registered with ExtensibleResult when the class initializes, and dynamicMethod
 * answers methodIds 1 to 6, returning a BuilderWrapper for 5.
 */
package app.proto;

public final class ListExtension extends ExtendableMessage {
    private static final ListExtension DEFAULT_INSTANCE;
    private byte memoizedIsInitialized = 2;

    static {
        ListExtension listExtension = new ListExtension();
        DEFAULT_INSTANCE = listExtension;
        ExtensibleResult.registerDefaultInstance(ListExtension.class, listExtension);
    }

    @Override
    public final Object dynamicMethod(ExtensibleResult message, int methodId) {
        int initialized = 1;
        // Subtracting one maps ids 1..6 to cases 0..5; 2 and unknown ids fall to the store branch.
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
                return new RawMessageInfo(ListExtension.DEFAULT_INSTANCE, "", new Object[0]);
            }
            case 3: {
                return new ListExtension();
            }
            case 4: {
                // The ListTag cast selects BuilderWrapper's ListTag overload; the value passed is
                // null.
                return new BuilderWrapper((ListTag) null);
            }
            case 5: {
                return ListExtension.DEFAULT_INSTANCE;
            }
        }
    }

    public static ListExtension getDefaultInstance() {
        return ListExtension.DEFAULT_INSTANCE;
    }
}
