/*
 * Message type for a bounded value with a threshold and an enabled flag; the constructor sets
 * non-zero starting values, so the default instance built in the static block carries them too.
 */
package app.proto;

public final class RangeMessage extends ExtensibleResult implements DynamicMethods {
    private static final RangeMessage DEFAULT_INSTANCE;
    private int bitField0_;
    private int maxValue_;
    private int minValue_;
    private int value_;
    private float threshold_;
    private boolean enabled_;

    static {
        RangeMessage rangeMessage = new RangeMessage();
        DEFAULT_INSTANCE = rangeMessage;
        ExtensibleResult.registerDefaultInstance(RangeMessage.class, rangeMessage);
    }

    /**
     * Every new instance, whether from dynamicMethod case 3 or the static block, starts with
     * bounds -100 to 100 and threshold 40; value_ stays 0.
     */
    public RangeMessage() {
        this.maxValue_ = 100;
        this.minValue_ = -100;
        this.threshold_ = 40f;
    }

    @Override
    public final Object dynamicMethod(ExtensibleResult message, int methodId) {
        switch(methodId - 1) {
            case 0: {
                // Autoboxed through Byte.valueOf, so callers get a Byte of 1 just as from the
                // other messages.
                return (byte) 1;
            }
            case 1: {
                return null;
            }
            case 2: {
                return new RawMessageInfo(RangeMessage.DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", ""});
            }
            case 3: {
                return new RangeMessage();
            }
            case 4: {
                return new OptionBuilder(((RangeTag)null));
            }
            case 5: {
                return RangeMessage.DEFAULT_INSTANCE;
            }
            default: {
                return null;
            }
        }
    }

    public static RangeMessage getDefaultInstance() {
        return RangeMessage.DEFAULT_INSTANCE;
    }
}
