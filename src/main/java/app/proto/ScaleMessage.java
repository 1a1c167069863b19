/*
 * Message type with a factor, a leading-zero count and limit, and a presence bit field; static
 * registration supplies the default instance, and dynamicMethod answers framework requests by
 * one-based id.
 */
package app.proto;

public final class ScaleMessage extends ExtensibleResult implements DynamicMethods {
    private static final ScaleMessage DEFAULT_INSTANCE;
    private int bitField0_;
    private float factor_;
    /**
     * Non-zero defaults: every new instance starts with 3 here and 100000.0f below rather than 0.
     */
    private int leadingZeros_ = 3;
    private float maxLeadingZeros_ = 100000.0F;

    static {
        ScaleMessage scaleMessage = new ScaleMessage();
        DEFAULT_INSTANCE = scaleMessage;
        ExtensibleResult.registerDefaultInstance(ScaleMessage.class, scaleMessage);
    }

    @Override
    public final Object dynamicMethod(ExtensibleResult message, int methodId) {
        switch(methodId - 1) {
            case 0: {
                return Byte.valueOf((byte) 1);
            }
            case 1: {
                return null;
            }
            case 2: {
                // FieldRangeCheck.instance sits among the schema objects next to the field
                // entries.
                return new RawMessageInfo(ScaleMessage.DEFAULT_INSTANCE, "", new Object[]{"", "", FieldRangeCheck.instance, "", ""});
            }
            case 3: {
                return new ScaleMessage();
            }
            case 4: {
                // methodId 5 returns a LabelBuilder chosen by its ScaleTag overload.
                return new LabelBuilder(((ScaleTag)null));
            }
            case 5: {
                return ScaleMessage.DEFAULT_INSTANCE;
            }
            default: {
                return null;
            }
        }
    }

    public static ScaleMessage getDefaultInstance() {
        return ScaleMessage.DEFAULT_INSTANCE;
    }
}
