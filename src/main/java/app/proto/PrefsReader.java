/*
 * Defines a message class with no data fields and one default instance, created and registered at
 * class load; every other operation runs through dynamicMethod keyed by an id.
 */
package app.proto;

public final class PrefsReader extends ExtensibleResult implements DynamicMethods {
    private static final PrefsReader DEFAULT_INSTANCE;
    /**
     * Begins at 2; only methodId 2 or an id outside 1 to 6 overwrites it, with 0 or 1.
     */
    private byte memoizedIsInitialized = 2;

    static {
        PrefsReader prefsReader = new PrefsReader();
        DEFAULT_INSTANCE = prefsReader;
        ExtensibleResult.registerDefaultInstance(PrefsReader.class, prefsReader);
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
                // Example: methodId 3 reaches case 2 and returns a new RawMessageInfo around the
                // default instance with a zero-length objects array.
                return new RawMessageInfo(PrefsReader.DEFAULT_INSTANCE, "", new Object[0]);
            }
            case 3: {
                return new PrefsReader();
            }
            case 4: {
                return new MessageWrapper(1);
            }
            case 5: {
                return PrefsReader.DEFAULT_INSTANCE;
            }
        }
    }

    public static PrefsReader getDefaultInstance() {
        return PrefsReader.DEFAULT_INSTANCE;
    }
}
