/*
 * Message type with a list of records, two integers, a boolean and a presence bit field; like
 * BooleanMessage, its dynamicMethod also stores an initialization flag. The static block builds
 * and registers the shared default instance.
 */
package app.proto;

public final class FlagMessage extends ExtensibleResult implements DynamicMethods {
    private static final FlagMessage DEFAULT_INSTANCE;
    private int bitField0_;
    /**
     * Starts at 2; only replaced with 0 or 1 by dynamicMethod, and returned as is for methodId 1.
     */
    private byte memoizedIsInitialized = 2;
    private TextTrackList mediaControllerRecords_ = TextTrackLists.EMPTY;
    private int minPlayableCategory_;
    private int routingProxyId_;
    private boolean remoteMediaServiceReady_;

    static {
        FlagMessage flagMessage = new FlagMessage();
        DEFAULT_INSTANCE = flagMessage;
        ExtensibleResult.registerDefaultInstance(FlagMessage.class, flagMessage);
    }

    @Override
    public final Object dynamicMethod(ExtensibleResult message, int methodId) {
        int initialized = 1;
        switch(methodId - 1) {
            case 0: {
                return this.memoizedIsInitialized;
            }
            case 1:
            // Every id but 1 and 3 to 6 ends here: methodId 2, 0 or 9 alike record 1 if message is
            // non-null and 0 if it is null, then return null.
            default: {
                if(message == null) {
                    initialized = 0;
                }

                this.memoizedIsInitialized = ((byte)initialized);
                return null;
            }
            case 2: {
                return new RawMessageInfo(FlagMessage.DEFAULT_INSTANCE, "", new Object[]{"", "", "", FlagEntry.class, "", ""});
            }
            case 3: {
                return new FlagMessage();
            }
            case 4: {
                return new OptionBuilder((SamsungIdProvider) null);
            }
            case 5: {
                return FlagMessage.DEFAULT_INSTANCE;
            }
        }
    }

    public static FlagMessage getDefaultInstance() {
        return FlagMessage.DEFAULT_INSTANCE;
    }
}
