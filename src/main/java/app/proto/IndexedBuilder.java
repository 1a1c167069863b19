/*
 * Builder whose constructor hands MetricsMessage's default instance to MessageBuilder.
 */
package app.proto;

public final class IndexedBuilder extends MessageBuilder {
    public IndexedBuilder(int kind, MetricsTag tag) {
        super(MetricsMessage.getDefaultInstance());
    }
}
