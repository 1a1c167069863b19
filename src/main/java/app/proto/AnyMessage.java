/*
 * Message type holding one list field; its default instance is built and registered once in the
 * static block, and dynamicMethod answers framework requests by integer id, returning fixed
 * values, schema info, new instances, a builder or that default.
 */
package app.proto;

public final class AnyMessage extends ExtensibleResult implements DynamicMethods {
    private static final AnyMessage DEFAULT_INSTANCE;
    /**
     * Starts as the shared TextTrackLists.EMPTY value rather than a fresh list.
     */
    private TextTrackList entries_ = TextTrackLists.EMPTY;

    static {
        AnyMessage anyMessage = new AnyMessage();
        DEFAULT_INSTANCE = anyMessage;
        ExtensibleResult.registerDefaultInstance(AnyMessage.class, anyMessage);
    }

    @Override
    public final Object dynamicMethod(ExtensibleResult message, int methodId) {
        // Ids are one-based: methodId 4 maps to case 3 and builds a new AnyMessage; ids outside 1
        // to 6 return null.
        switch(methodId - 1) {
            case 0: {
                return Byte.valueOf((byte) 1);
            }
            case 1: {
                return null;
            }
            case 2: {
                return new RawMessageInfo(AnyMessage.DEFAULT_INSTANCE, "", new Object[]{"", Point2.class});
            }
            case 3: {
                return new AnyMessage();
            }
            case 4: {
                return new ContainerBuilder(((AnyTag)null));
            }
            case 5: {
                return AnyMessage.DEFAULT_INSTANCE;
            }
            default: {
                return null;
            }
        }
    }

    public static AnyMessage getDefaultInstance() {
        return AnyMessage.DEFAULT_INSTANCE;
    }
}
