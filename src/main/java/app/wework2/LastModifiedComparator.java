package app.wework2;

import java.io.File;
import java.util.Comparator;

/**
 * Orders by last modification time ascending, after previous (when set).
 */
public final class LastModifiedComparator<T> implements Comparator<T> {
    private final Comparator<T> previous;

    public LastModifiedComparator(Comparator<T> previous) {
        this.previous = previous;
    }

    @Override
    public int compare(T a, T b) {
        if (previous != null) {
            int result = previous.compare(a, b);
            if (result != 0) {
                return result;
            }
        }
        return Long.compare(((File) a).lastModified(), ((File) b).lastModified());
    }
}
