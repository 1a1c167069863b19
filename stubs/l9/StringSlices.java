// Stand-in for the renamed Kotlin standard library's kotlin.text.StringsKt (take). The count comes first.
package l9;

import kotlin.text.StringsKt;

public final class StringSlices {
    private StringSlices() {
    }

    public static String take(int n, String text) {
        return StringsKt.take(text, n);
    }
}
