// Stand-in for the renamed androidx FileProvider's path strategy: content://<authority>/<root>/<path> for files
// under this app's files, cache and external files directories, and back.
package fileprovider;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class FileUriResolver {
    private final String authority;
    private final Map<String, File> roots = new LinkedHashMap<>();

    private FileUriResolver(Context context, String authority) {
        this.authority = authority;
        addRoot("files", context.getFilesDir());
        addRoot("cache", context.getCacheDir());
        addRoot("external_files", context.getExternalFilesDir(null));
    }

    public static FileUriResolver forAuthority(Context context, String authority) {
        return new FileUriResolver(context, authority);
    }

    private void addRoot(String name, File dir) {
        if (dir == null) {
            return;
        }
        try {
            roots.put(name, dir.getCanonicalFile());
        } catch (IOException e) {
            throw new IllegalArgumentException("Cannot resolve " + dir, e);
        }
    }

    // The deepest root holding the file names it; a file outside every root is refused.
    public Uri getUriForFile(File file) {
        String path;
        try {
            path = file.getCanonicalPath();
        } catch (IOException e) {
            throw new IllegalArgumentException("Cannot resolve " + file, e);
        }
        Map.Entry<String, File> best = null;
        for (Map.Entry<String, File> root : roots.entrySet()) {
            String rootPath = root.getValue().getPath();
            if (path.startsWith(rootPath + File.separator)
                    && (best == null || rootPath.length() > best.getValue().getPath().length())) {
                best = root;
            }
        }
        if (best == null) {
            throw new IllegalArgumentException("Not under this app's storage: " + path);
        }
        String relative = path.substring(best.getValue().getPath().length() + 1);
        return new Uri.Builder().scheme("content").authority(authority)
                .encodedPath(Uri.encode(best.getKey()) + "/" + Uri.encode(relative, "/")).build();
    }

    // The file a URI from getUriForFile names; a path that leaves its root is refused.
    public File getFileForUri(Uri uri) {
        List<String> segments = uri.getPathSegments();
        File root = segments.isEmpty() ? null : roots.get(segments.get(0));
        if (root == null) {
            throw new IllegalArgumentException("Unknown root in " + uri);
        }
        File file;
        try {
            file = new File(root, String.join(File.separator, segments.subList(1, segments.size()))).getCanonicalFile();
        } catch (IOException e) {
            throw new IllegalArgumentException("Cannot resolve " + uri, e);
        }
        if (!file.getPath().startsWith(root.getPath() + File.separator)) {
            throw new SecurityException("Outside " + root + ": " + uri);
        }
        return file;
    }
}
