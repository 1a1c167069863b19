// Stand-in for the renamed Kotlin standard library's kotlin.text.StringsKt (isBlank, startsWith).
package l9;

import kotlin.text.StringsKt;

public final class i_2 {
    private i_2() {
    }

    public static boolean z0(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    public static boolean D0(String text, String prefix) {
        return StringsKt.startsWith(text, prefix, false);
    }
}
