/*
 * Message type with a mandatory flag, a revision, a name, a kind and a presence bit field,
 * registered through its static default instance and driven through dynamicMethod by one-based id.
 */
package app.proto;

public final class OptionsMessage extends ExtensibleResult implements DynamicMethods {
    private static final OptionsMessage DEFAULT_INSTANCE;
    private int bitField0_;
    private boolean mandatory_;
    private int revision_;
    private String name_ = "";
    /**
     * Starts at 1 rather than 0 in every new instance, the default included.
     */
    private int kind_ = 1;

    static {
        OptionsMessage optionsMessage = new OptionsMessage();
        DEFAULT_INSTANCE = optionsMessage;
        ExtensibleResult.registerDefaultInstance(OptionsMessage.class, optionsMessage);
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
                // The schema objects include ValueRangeCheck.instance alongside the field entries.
                return new RawMessageInfo(OptionsMessage.DEFAULT_INSTANCE, "", new Object[]{"", "", "", ValueRangeCheck.instance, "", ""});
            }
            case 3: {
                return new OptionsMessage();
            }
            case 4: {
                // methodId 5 gives a plain MessageBuilder built with 26 and a null.
                return new MessageBuilder(26, null);
            }
            case 5: {
                return OptionsMessage.DEFAULT_INSTANCE;
            }
            default: {
                return null;
            }
        }
    }

    public static OptionsMessage getDefaultInstance() {
        return OptionsMessage.DEFAULT_INSTANCE;
    }
}
