/*
 * Extendable message carrying a per-instance FieldSet through ExtendableMessage; its static block
 * creates and registers the default instance, and dynamicMethod maps methodId 1 to 6 onto cases 0
 * to 5.
 */
package app.proto;

public final class IndexedExtension extends ExtendableMessage {
    private static final IndexedExtension DEFAULT_INSTANCE;
    private byte memoizedIsInitialized = 2;

    static {
        IndexedExtension indexedExtension = new IndexedExtension();
        DEFAULT_INSTANCE = indexedExtension;
        ExtensibleResult.registerDefaultInstance(IndexedExtension.class, indexedExtension);
    }

    @Override
    public final Object dynamicMethod(ExtensibleResult message, int methodId) {
        int initialized = 1;
        // Ids such as 2, 0 or 7, or any other outside 1 to 6, reach the default branch and store
        // the flag instead of failing.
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
                // Info always describes the default instance.
                return new RawMessageInfo(IndexedExtension.DEFAULT_INSTANCE, "", new Object[0]);
            }
            case 3: {
                return new IndexedExtension();
            }
            case 4: {
                // Uses BuilderWrapper's int overload with 0.
                return new BuilderWrapper(0);
            }
            case 5: {
                return IndexedExtension.DEFAULT_INSTANCE;
            }
        }
    }

    public static IndexedExtension getDefaultInstance() {
        return IndexedExtension.DEFAULT_INSTANCE;
    }
}
