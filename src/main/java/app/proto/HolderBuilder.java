/*
 * Builder whose constructor hands Holder's default instance to MessageBuilder.
 */
package app.proto;

public final class HolderBuilder extends MessageBuilder {
    public HolderBuilder(HolderKey key) {
        super(Holder.getDefaultInstance());
    }
}
