/*
 * Keeps one message default instance in a final field; the int-and-Object and RepeatedTag
 * constructors store OptionsMessage's or RepeatedMessage's default, and their arguments only pick
 * the overload.
 */
package app.proto;

// A builder over a message's default instance.
public class MessageBuilder {
    public final ExtensibleResult defaultInstance;

    public MessageBuilder(ExtensibleResult defaultInstance) {
        this.defaultInstance = defaultInstance;
    }

    public MessageBuilder(int kind, Object tag) {
        this(OptionsMessage.getDefaultInstance());
    }

    public MessageBuilder(RepeatedTag tag) {
        this(RepeatedMessage.getDefaultInstance());
    }
}
