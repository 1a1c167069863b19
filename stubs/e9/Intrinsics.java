// Stand-in for the renamed Kotlin standard library's kotlin.jvm.internal.Intrinsics (equality).
package e9;

public final class Intrinsics {
    private Intrinsics() {
    }

    public static boolean areEqual(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }
}
