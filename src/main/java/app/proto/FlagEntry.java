/*
 * Message class whose one default instance is registered in ExtensibleResult's concurrent map by
 * the static block. dynamicMethod routes methodId to the flag read, the flag store, message info,
 * a new FlagEntry, a wrapper or the default.
 */
package app.proto;

public final class FlagEntry extends ExtensibleResult implements DynamicMethods {
    private static final FlagEntry DEFAULT_INSTANCE;
    private byte memoizedIsInitialized = 2;

    static {
        FlagEntry flagEntry = new FlagEntry();
        DEFAULT_INSTANCE = flagEntry;
        ExtensibleResult.registerDefaultInstance(FlagEntry.class, flagEntry);
    }

    @Override
    public final Object dynamicMethod(ExtensibleResult message, int methodId) {
        int initialized = 1;
        // Case 1 and default share one body, so methodId 2 and ids such as 0 or 7 all store the
        // flag.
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
                return new RawMessageInfo(FlagEntry.DEFAULT_INSTANCE, "", new Object[0]);
            }
            case 3: {
                return new FlagEntry();
            }
            case 4: {
                // The FlagTag cast only steers which overload is chosen.
                return new MessageWrapper((FlagTag) null);
            }
            case 5: {
                return FlagEntry.DEFAULT_INSTANCE;
            }
        }
    }

    public static FlagEntry getDefaultInstance() {
        return FlagEntry.DEFAULT_INSTANCE;
    }
}
