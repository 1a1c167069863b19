/*
 * Message type with a count, nested settings, a label and a presence bit field; the static block
 * builds and registers the default instance, returned by getDefaultInstance and by dynamicMethod
 * for methodId 6.
 */
package app.proto;

public final class StatusMessage extends ExtensibleResult implements DynamicMethods {
    private static final StatusMessage DEFAULT_INSTANCE;
    private int bitField0_;
    private int count_;
    /**
     * Null in every new instance since it has no initializer.
     */
    private StatusSettings settings_;
    private String label_ = "";

    static {
        StatusMessage statusMessage = new StatusMessage();
        DEFAULT_INSTANCE = statusMessage;
        ExtensibleResult.registerDefaultInstance(StatusMessage.class, statusMessage);
    }

    @Override
    public final Object dynamicMethod(ExtensibleResult message, int methodId) {
        // methodId 5 maps to case 4 and returns a RecordBuilder through the overload picked by the
        // null's cast; ids outside 1 to 6 return null.
        switch(methodId - 1) {
            case 0: {
                return Byte.valueOf((byte) 1);
            }
            case 1: {
                return null;
            }
            case 2: {
                return new RawMessageInfo(StatusMessage.DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
            }
            case 3: {
                return new StatusMessage();
            }
            case 4: {
                return new RecordBuilder((androidx.activity.e_2) null);
            }
            case 5: {
                return StatusMessage.DEFAULT_INSTANCE;
            }
            default: {
                return null;
            }
        }
    }

    public static StatusMessage getDefaultInstance() {
        return StatusMessage.DEFAULT_INSTANCE;
    }
}
