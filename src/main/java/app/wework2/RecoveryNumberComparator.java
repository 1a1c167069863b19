package app.wework2;

import java.io.File;
import java.util.Comparator;

/**
 * Orders by recovery number ascending, an original file counting as 0, after previous (when set).
 */
public final class RecoveryNumberComparator<T> implements Comparator<T> {
    private final Comparator<T> previous;

    public RecoveryNumberComparator(Comparator<T> previous) {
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
        return Integer.compare(RecoveryFileComparator.recoveryNumber((File) a), RecoveryFileComparator.recoveryNumber((File) b));
    }
}
