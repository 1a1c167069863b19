/*
 * Message type with one boolean field and a presence bit field whose dynamicMethod, unlike the
 * simpler messages here, stores an initialization flag. The static block builds and registers the
 * shared default instance.
 */
package app.proto;

public final class BooleanMessage extends ExtendableMessage {
    private static final BooleanMessage DEFAULT_INSTANCE;
    private int bitField0_;
    /**
     * Starts at 2; dynamicMethod only ever overwrites it with 0 or 1, and returns it unchanged for
     * methodId 1.
     */
    private byte memoizedIsInitialized = 2;
    private boolean value_;

    static {
        BooleanMessage booleanMessage = new BooleanMessage();
        DEFAULT_INSTANCE = booleanMessage;
        ExtensibleResult.registerDefaultInstance(BooleanMessage.class, booleanMessage);
    }

    @Override
    public final Object dynamicMethod(ExtensibleResult message, int methodId) {
        int initialized = 1;
        switch(methodId - 1) {
            case 0: {
                return this.memoizedIsInitialized;
            }
            // Case 1 and every id outside 1 to 6 land here: a null message records 0, any other
            // message records 1, and the call returns null.
            case 1:
            default: {
                if(message == null) {
                    initialized = 0;
                }

                this.memoizedIsInitialized = ((byte)initialized);
                return null;
            }
            case 2: {
                return new RawMessageInfo(BooleanMessage.DEFAULT_INSTANCE, "", new Object[]{"", ""});
            }
            case 3: {
                return new BooleanMessage();
            }
            case 4: {
                return new BuilderWrapper(((BooleanTag)null));
            }
            case 5: {
                return BooleanMessage.DEFAULT_INSTANCE;
            }
        }
    }

    public static BooleanMessage getDefaultInstance() {
        return BooleanMessage.DEFAULT_INSTANCE;
    }
}
