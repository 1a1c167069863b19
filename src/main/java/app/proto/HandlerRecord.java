/*
 * Message class that registers its default instance with ExtensibleResult in a static initializer.
 * dynamicMethod offers six operations keyed by methodId; the second, and any unknown id, stores an
 * initialized flag derived from whether the message is null.
 */
package app.proto;

public final class HandlerRecord extends ExtensibleResult implements DynamicMethods {
    private static final HandlerRecord DEFAULT_INSTANCE;
    private byte memoizedIsInitialized = 2;

    static {
        HandlerRecord handlerRecord = new HandlerRecord();
        DEFAULT_INSTANCE = handlerRecord;
        ExtensibleResult.registerDefaultInstance(HandlerRecord.class, handlerRecord);
    }

    @Override
    public final Object dynamicMethod(ExtensibleResult message, int methodId) {
        int initialized = 1;
        switch(methodId - 1) {
            // Returns the memoized byte boxed, which is 2 before any store.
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
                return new RawMessageInfo(HandlerRecord.DEFAULT_INSTANCE, "", new Object[0]);
            }
            case 3: {
                return new HandlerRecord();
            }
            case 4: {
                // The MainHandler cast selects a MessageWrapper overload; the value passed is
                // null.
                return new MessageWrapper((MainHandler) null);
            }
            case 5: {
                return HandlerRecord.DEFAULT_INSTANCE;
            }
        }
    }

    public static HandlerRecord getDefaultInstance() {
        return HandlerRecord.DEFAULT_INSTANCE;
    }
}
