/*
 * Message type for two float coordinates with a presence bit field; the static block builds and
 * registers the default instance, and dynamicMethod answers framework requests by one-based id.
 */
package app.proto;

public final class PointMessage extends ExtensibleResult implements DynamicMethods {
    private static final PointMessage DEFAULT_INSTANCE;
    private int bitField0_;
    /**
     * Both coordinates start at 0.0f in every new instance.
     */
    private float x_;
    private float y_;

    static {
        PointMessage pointMessage = new PointMessage();
        DEFAULT_INSTANCE = pointMessage;
        ExtensibleResult.registerDefaultInstance(PointMessage.class, pointMessage);
    }

    @Override
    public final Object dynamicMethod(ExtensibleResult message, int methodId) {
        // methodId 5 maps to case 4 and returns an OptionBuilder built with 1; ids outside 1 to 6,
        // like 0, return null.
        switch(methodId - 1) {
            case 0: {
                return Byte.valueOf((byte) 1);
            }
            case 1: {
                return null;
            }
            case 2: {
                return new RawMessageInfo(PointMessage.DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            }
            case 3: {
                return new PointMessage();
            }
            case 4: {
                return new OptionBuilder(1);
            }
            case 5: {
                return PointMessage.DEFAULT_INSTANCE;
            }
            default: {
                return null;
            }
        }
    }

    public static PointMessage getDefaultInstance() {
        return PointMessage.DEFAULT_INSTANCE;
    }
}
