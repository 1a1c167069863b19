/*
 * Builder with a no-argument constructor that starts from Pair2's default instance.
 */
package app.proto;

public final class Pair2Builder extends MessageBuilder {
    public Pair2Builder() {
        super(Pair2.getDefaultInstance());
    }
}
