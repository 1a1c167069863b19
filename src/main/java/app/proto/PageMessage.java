/*
 * Message type with a header, a footer, a list of pages and a presence bit field; the static block
 * builds and registers the default instance, and dynamicMethod serves schema info, instances and
 * builders by one-based id.
 */
package app.proto;

public final class PageMessage extends ExtensibleResult implements DynamicMethods {
    private static final PageMessage DEFAULT_INSTANCE;
    private int bitField0_;
    private PageHeader header_;
    private PageFooter footer_;
    private TextTrackList pages_ = TextTrackLists.EMPTY;

    static {
        PageMessage pageMessage = new PageMessage();
        DEFAULT_INSTANCE = pageMessage;
        ExtensibleResult.registerDefaultInstance(PageMessage.class, pageMessage);
    }

    @Override
    public final Object dynamicMethod(ExtensibleResult message, int methodId) {
        // Unknown ids, for example 0 or 7, return null.
        switch(methodId - 1) {
            case 0: {
                return Byte.valueOf((byte) 1);
            }
            case 1: {
                return null;
            }
            case 2: {
                // The schema objects name PageEntry.class among the field entries, the only class
                // listed.
                return new RawMessageInfo(PageMessage.DEFAULT_INSTANCE, "", new Object[]{"", "", PageEntry.class, "", ""});
            }
            case 3: {
                return new PageMessage();
            }
            case 4: {
                // methodId 5 returns a PageBuilder constructed with 0.
                return new PageBuilder(0);
            }
            case 5: {
                return PageMessage.DEFAULT_INSTANCE;
            }
            default: {
                return null;
            }
        }
    }

    public static PageMessage getDefaultInstance() {
        return PageMessage.DEFAULT_INSTANCE;
    }
}
