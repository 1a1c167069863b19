/*
 * Message type holding one list field, with Transform.class named in its schema objects; the
 * static block builds and registers the default instance, and dynamicMethod answers framework
 * requests by one-based id.
 */
package app.proto;

public final class RepeatedMessage extends ExtensibleResult implements DynamicMethods {
    private static final RepeatedMessage DEFAULT_INSTANCE;
    /**
     * Shares TextTrackLists.EMPTY until set, like the list fields of the other messages.
     */
    private TextTrackList items_ = TextTrackLists.EMPTY;

    static {
        RepeatedMessage repeatedMessage = new RepeatedMessage();
        DEFAULT_INSTANCE = repeatedMessage;
        ExtensibleResult.registerDefaultInstance(RepeatedMessage.class, repeatedMessage);
    }

    @Override
    public final Object dynamicMethod(ExtensibleResult message, int methodId) {
        // methodId 5 maps to case 4 and builds a MessageBuilder through its RepeatedTag overload;
        // ids outside 1 to 6 return null.
        switch(methodId - 1) {
            case 0: {
                return Byte.valueOf((byte) 1);
            }
            case 1: {
                return null;
            }
            case 2: {
                return new RawMessageInfo(RepeatedMessage.DEFAULT_INSTANCE, "", new Object[]{"", Transform.class});
            }
            case 3: {
                return new RepeatedMessage();
            }
            case 4: {
                return new MessageBuilder((RepeatedTag) null);
            }
            case 5: {
                return RepeatedMessage.DEFAULT_INSTANCE;
            }
            default: {
                return null;
            }
        }
    }

    public static RepeatedMessage getDefaultInstance() {
        return RepeatedMessage.DEFAULT_INSTANCE;
    }
}
