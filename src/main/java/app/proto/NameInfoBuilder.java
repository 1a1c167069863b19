/*
 * Builder whose stored message is always NameInfo's default, whatever key is passed.
 */
package app.proto;

public final class NameInfoBuilder extends MessageBuilder {
    public NameInfoBuilder(NameInfoKey key) {
        super(NameInfo.getDefaultInstance());
    }
}
