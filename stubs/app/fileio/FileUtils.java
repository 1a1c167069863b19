// Stand-in for the renamed Kotlin standard library's kotlin.io.FilesKt (File.extension, File.nameWithoutExtension).
package app.fileio;

import java.io.File;

import kotlin.io.FilesKt;

public final class FileUtils {
    private FileUtils() {
    }

    public static String getExtension(File file) {
        return FilesKt.getExtension(file);
    }

    public static String getNameWithoutExtension(File file) {
        return FilesKt.getNameWithoutExtension(file);
    }
}
