/*
 * Message class with one registered default instance. dynamicMethod takes a methodId and returns
 * the memoized initialized byte, stores it from whether the message is null, or produces info, a
 * new ImageRecord, a wrapper or the default.
 */
package app.proto;

public final class ImageRecord extends ExtensibleResult implements DynamicMethods {
    private static final ImageRecord DEFAULT_INSTANCE;
    /**
     * Stays 2 until the first store.
     */
    private byte memoizedIsInitialized = 2;

    static {
        ImageRecord imageRecord = new ImageRecord();
        DEFAULT_INSTANCE = imageRecord;
        ExtensibleResult.registerDefaultInstance(ImageRecord.class, imageRecord);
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
                return new RawMessageInfo(ImageRecord.DEFAULT_INSTANCE, "", new Object[0]);
            }
            case 3: {
                // A fresh instance, separate from the registered default.
                return new ImageRecord();
            }
            case 4: {
                // The null cast to ImageTag only selects the MessageWrapper overload.
                return new MessageWrapper((ImageTag) null);
            }
            case 5: {
                return ImageRecord.DEFAULT_INSTANCE;
            }
        }
    }

    public static ImageRecord getDefaultInstance() {
        return ImageRecord.DEFAULT_INSTANCE;
    }
}
