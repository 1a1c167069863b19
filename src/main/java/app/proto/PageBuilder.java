/*
 * Builder that starts from PageMessage's default instance for any variant value.
 */
package app.proto;

public final class PageBuilder extends MessageBuilder {
    public PageBuilder(int variant) {
        super(PageMessage.getDefaultInstance());
    }
}
