package app.wework2;

import java.io.File;
import java.util.Comparator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.io.FilesKt;


/**
 * Puts an original log file before recovery files, named "<stem>_recovery_<n>.<ext>" by
 * LogFileManager.nextRecoveryFile. previous, when set, is asked first and this rule only breaks
 * its ties.
 */
public final class RecoveryFileComparator<T> implements Comparator<T> {
    private static final Pattern RECOVERY_STEM = Pattern.compile(".*_recovery_([0-9]+)");

    private final Comparator<T> previous;

    public RecoveryFileComparator(Comparator<T> previous) {
        this.previous = previous;
    }

    /**
     * The n of a recovery file, or 0 for a file whose stem has no "_recovery_<n>" ending.
     */
    static int recoveryNumber(File file) {
        Matcher matcher = RECOVERY_STEM.matcher(FilesKt.getNameWithoutExtension(file));
        return matcher.matches() ? Integer.parseInt(matcher.group(1)) : 0;
    }

    static boolean isRecovery(File file) {
        return RECOVERY_STEM.matcher(FilesKt.getNameWithoutExtension(file)).matches();
    }

    @Override
    public int compare(T a, T b) {
        if (previous != null) {
            int result = previous.compare(a, b);
            if (result != 0) {
                return result;
            }
        }
        return Boolean.compare(isRecovery((File) a), isRecovery((File) b));
    }
}
