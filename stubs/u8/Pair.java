// Stand-in for the renamed Kotlin standard library's kotlin.Pair, with its two values as public fields.
package u8;

public final class Pair<A, B> {
    public final A first;
    public final B second;

    public Pair(A first, B second) {
        this.first = first;
        this.second = second;
    }
}
