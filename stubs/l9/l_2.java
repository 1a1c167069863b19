// Stand-in for the renamed Kotlin standard library's kotlin.text.StringsKt (substringBefore, contains).
package l9;

import kotlin.text.StringsKt;

public final class l_2 {
    private l_2() {
    }

    // Like Kotlin's default, the whole text comes back when the delimiter is missing.
    public static String a1(String text, String delimiter) {
        return StringsKt.substringBefore(text, delimiter, text);
    }

    public static boolean E0(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }
}
