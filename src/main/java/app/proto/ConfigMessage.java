/*
 * Message type with a weight, a title, a mode and a presence bit field, whose default instance is
 * built and registered in the static block and returned from dynamicMethod case 5 and
 * getDefaultInstance.
 */
package app.proto;

public final class ConfigMessage extends ExtensibleResult implements DynamicMethods {
    private static final ConfigMessage DEFAULT_INSTANCE;
    private int bitField0_;
    private float weight_;
    private String title_ = "";
    /**
     * New instances, the default included, start with mode 1 rather than Java's zero default.
     */
    private int mode_ = 1;

    static {
        ConfigMessage configMessage = new ConfigMessage();
        DEFAULT_INSTANCE = configMessage;
        ExtensibleResult.registerDefaultInstance(ConfigMessage.class, configMessage);
    }

    @Override
    public final Object dynamicMethod(ExtensibleResult message, int methodId) {
        // Ids are one-based: methodId 5 maps to case 4 and returns a RecordBuilder chosen by its
        // ConfigTag overload; ids outside 1 to 6 return null.
        switch(methodId - 1) {
            case 0: {
                return Byte.valueOf((byte) 1);
            }
            case 1: {
                return null;
            }
            case 2: {
                return new RawMessageInfo(ConfigMessage.DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
            }
            case 3: {
                return new ConfigMessage();
            }
            case 4: {
                return new RecordBuilder((ConfigTag) null);
            }
            case 5: {
                return ConfigMessage.DEFAULT_INSTANCE;
            }
            default: {
                return null;
            }
        }
    }

    public static ConfigMessage getDefaultInstance() {
        return ConfigMessage.DEFAULT_INSTANCE;
    }
}
