/*
 * Message type holding a Triple, a list of items and a presence bit field; the static block builds
 * and registers the default instance, and dynamicMethod serves it, new instances, schema info and
 * a ContainerBuilder by id.
 */
package app.proto;

public final class ContainerMessage extends ExtensibleResult implements DynamicMethods {
    private static final ContainerMessage DEFAULT_INSTANCE;
    private int bitField0_;
    /**
     * No initializer, so it is null in every new instance, the default included.
     */
    private Triple triple;
    private TextTrackList itemGroup = TextTrackLists.EMPTY;

    static {
        ContainerMessage containerMessage = new ContainerMessage();
        DEFAULT_INSTANCE = containerMessage;
        ExtensibleResult.registerDefaultInstance(ContainerMessage.class, containerMessage);
    }

    @Override
    public final Object dynamicMethod(ExtensibleResult message, int methodId) {
        // methodId 3 maps to case 2, the only case that lists a class, Padding, among its schema
        // objects; ids outside 1 to 6 return null.
        switch(methodId - 1) {
            case 0: {
                return Byte.valueOf((byte) 1);
            }
            case 1: {
                return null;
            }
            case 2: {
                return new RawMessageInfo(ContainerMessage.DEFAULT_INSTANCE, "", new Object[]{"", "", Padding.class, ""});
            }
            case 3: {
                return new ContainerMessage();
            }
            case 4: {
                return new ContainerBuilder(((ContainerTag)null));
            }
            case 5: {
                return ContainerMessage.DEFAULT_INSTANCE;
            }
            default: {
                return null;
            }
        }
    }

    public static ContainerMessage getDefaultInstance() {
        return ContainerMessage.DEFAULT_INSTANCE;
    }
}
