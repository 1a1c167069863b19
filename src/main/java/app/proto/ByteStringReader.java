/*
 * Keeps a byte array privately; EMPTY is one shared instance over zero bytes.
 */
package app.proto;

public final class ByteStringReader {
    public static final ByteStringReader EMPTY = new ByteStringReader(new byte[0]);
    private final byte[] bytes;

    private ByteStringReader(byte[] bytes) {
        this.bytes = bytes;
    }
}
