// Part of the FileProvider stand-in, its path strategy: content://<authority>/external_files/<path> for
// files under this app's external files directory, and back.
package androidx.core.content;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.IOException;
import java.util.List;

final class FileUriResolver {
    private static final String ROOT = "external_files";
    private final String authority;
    private final File root;

    private FileUriResolver(Context context, String authority) {
        this.authority = authority;
        this.root = canonical(context.getExternalFilesDir(null));
    }

    public static FileUriResolver forAuthority(Context context, String authority) {
        return new FileUriResolver(context, authority);
    }

    private static File canonical(File file) {
        try {
            return file.getCanonicalFile();
        } catch (IOException e) {
            throw new IllegalArgumentException("Cannot resolve " + file, e);
        }
    }

    // A file outside the external files directory is refused.
    public Uri getUriForFile(File file) {
        String path = canonical(file).getPath();
        if (!path.startsWith(root.getPath() + File.separator)) {
            throw new IllegalArgumentException("Not under this app's external files: " + path);
        }
        String relative = path.substring(root.getPath().length() + 1);
        return new Uri.Builder().scheme("content").authority(authority)
                .encodedPath(ROOT + "/" + Uri.encode(relative, "/")).build();
    }

    // The file a URI from getUriForFile names; a path that leaves the directory is refused.
    public File getFileForUri(Uri uri) {
        List<String> segments = uri.getPathSegments();
        if (segments.isEmpty() || !ROOT.equals(segments.get(0))) {
            throw new IllegalArgumentException("Unknown root in " + uri);
        }
        File file = canonical(new File(root, String.join(File.separator, segments.subList(1, segments.size()))));
        if (!file.getPath().startsWith(root.getPath() + File.separator)) {
            throw new SecurityException("Outside " + root + ": " + uri);
        }
        return file;
    }
}
