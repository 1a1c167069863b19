/*
 * Message class with one default instance registered when the class initializes. dynamicMethod is
 * its only operation, dispatching on methodId to return the memoized flag, store it, build info,
 * create a FrameRecord or wrapper, or return the default.
 */
package app.proto;

public final class FrameRecord extends ExtensibleResult implements DynamicMethods {
    private static final FrameRecord DEFAULT_INSTANCE;
    /**
     * Reads return 2 until a store has written 0 or 1.
     */
    private byte memoizedIsInitialized = 2;

    static {
        FrameRecord frameRecord = new FrameRecord();
        DEFAULT_INSTANCE = frameRecord;
        ExtensibleResult.registerDefaultInstance(FrameRecord.class, frameRecord);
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
                // Describes the shared default instance with no field objects.
                return new RawMessageInfo(FrameRecord.DEFAULT_INSTANCE, "", new Object[0]);
            }
            case 3: {
                return new FrameRecord();
            }
            case 4: {
                return new MessageWrapper((FrameTag) null);
            }
            case 5: {
                return FrameRecord.DEFAULT_INSTANCE;
            }
        }
    }

    /**
     * Triggers class initialization, so registration happens before the first return.
     */
    public static FrameRecord getDefaultInstance() {
        return FrameRecord.DEFAULT_INSTANCE;
    }
}
