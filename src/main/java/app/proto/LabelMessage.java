/*
 * Message type with an untyped payload, a kind and three strings; the static block builds and
 * registers the shared default instance, and dynamicMethod answers framework requests by one-based
 * id.
 */
package app.proto;

public final class LabelMessage extends ExtensibleResult implements DynamicMethods {
    private static final LabelMessage DEFAULT_INSTANCE;
    /**
     * Typed Object, so any value can be held; it is null in every new instance, and kind_ starts
     * at 0.
     */
    private Object payload_;
    private int kind_;
    private String name_ = "";
    private String category_ = "";
    private String description_ = "";

    static {
        LabelMessage labelMessage = new LabelMessage();
        DEFAULT_INSTANCE = labelMessage;
        ExtensibleResult.registerDefaultInstance(LabelMessage.class, labelMessage);
    }

    @Override
    public final Object dynamicMethod(ExtensibleResult message, int methodId) {
        // methodId 5 maps to case 4 and returns a LabelBuilder through its Object overload; ids
        // below 1 or above 6 return null.
        switch(methodId - 1) {
            case 0: {
                return Byte.valueOf((byte) 1);
            }
            case 1: {
                return null;
            }
            case 2: {
                return new RawMessageInfo(LabelMessage.DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ""});
            }
            case 3: {
                return new LabelMessage();
            }
            case 4: {
                return new LabelBuilder(((Object)null));
            }
            case 5: {
                return LabelMessage.DEFAULT_INSTANCE;
            }
            default: {
                return null;
            }
        }
    }

    public static LabelMessage getDefaultInstance() {
        return LabelMessage.DEFAULT_INSTANCE;
    }
}
