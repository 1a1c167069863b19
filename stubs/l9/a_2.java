// Stand-in for the renamed Kotlin standard library's kotlin.text.Charsets (UTF-8).
package l9;

import java.nio.charset.Charset;

import kotlin.text.Charsets;

public final class a_2 {
    public static final Charset b = Charsets.UTF_8;

    private a_2() {
    }
}
