/*
 * Message type with a height, two scale factors, a source string and a presence bit field. The
 * static block builds and registers the shared default instance, and dynamicMethod answers
 * framework requests by one-based id.
 */
package app.proto;

public final class DimensionsMessage extends ExtensibleResult implements DynamicMethods {
    private static final DimensionsMessage DEFAULT_INSTANCE;
    private int bitField0_;
    private int height_;
    /**
     * Both scale fields start at 0.0f since they have no initializer, unlike source_.
     */
    private float scaleX_;
    private float scaleY_;
    private String source_ = "";

    static {
        DimensionsMessage dimensionsMessage = new DimensionsMessage();
        DEFAULT_INSTANCE = dimensionsMessage;
        ExtensibleResult.registerDefaultInstance(DimensionsMessage.class, dimensionsMessage);
    }

    @Override
    public final Object dynamicMethod(ExtensibleResult message, int methodId) {
        // methodId 5 becomes case 4 and returns a RecordBuilder picked by the DimensionsTag
        // overload; any id outside 1 to 6 returns null.
        switch(methodId - 1) {
            case 0: {
                return Byte.valueOf((byte) 1);
            }
            case 1: {
                return null;
            }
            case 2: {
                return new RawMessageInfo(DimensionsMessage.DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ""});
            }
            case 3: {
                return new DimensionsMessage();
            }
            case 4: {
                return new RecordBuilder((DimensionsTag) null);
            }
            case 5: {
                return DimensionsMessage.DEFAULT_INSTANCE;
            }
            default: {
                return null;
            }
        }
    }

    public static DimensionsMessage getDefaultInstance() {
        return DimensionsMessage.DEFAULT_INSTANCE;
    }
}
