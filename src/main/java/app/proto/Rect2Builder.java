/*
 * Builder starting from Rect2's default instance; the key argument only picks this constructor.
 */
package app.proto;

public final class Rect2Builder extends MessageBuilder {
    public Rect2Builder(Rect2Key key) {
        super(Rect2.getDefaultInstance());
    }
}
