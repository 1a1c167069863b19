// Stand-in for the renamed Kotlin standard library's kotlin.io.FilesKt (File.extension).
package c9;

import java.io.File;

import kotlin.io.FilesKt;

public final class c {
    private c() {
    }

    public static String F(File file) {
        return FilesKt.getExtension(file);
    }
}
