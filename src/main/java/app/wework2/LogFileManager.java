/*
 * Writes app log text to a dated file and keeps writing when that file cannot be written, by
 * moving to a numbered recovery file in the log directory or to a file in an internal fallback
 * directory. writeLog drives this under a single lock, and appendToFile reports each error through
 * the shared lastWriteException field. Write outcomes are kept in static health fields, which are
 * persisted to a "log_health" preferences store and read back by loadHealthState. Other methods
 * list, sort and prune the dated files, pick which file counts as current, and build a health
 * report that includes process data from ExitReasonTracker.
 */
package app.wework2;

import android.os.Process;
import android.os.StatFs;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.io.CloseableKt;
import kotlin.io.FilesKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.MatchResult;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

public final class LogFileManager {
    /**
     * Held for the whole of writeLog, so the path fields, recoveryCounters and lastWriteException
     * change together and one write's error cannot be overwritten by another thread's write before
     * it is read.
     */
    public static final Object lock = new Object();
    public static final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
    /**
     * Maps an original file's absolute path to the last recovery number handed out for it. It
     * lives only in memory, so numbering restarts after a process restart, and nextRecoveryFile
     * then skips numbers whose files already exist.
     */
    public static final LinkedHashMap recoveryCounters = new LinkedHashMap();
    /**
     * The file writes actually go to. It may be the dated file, a recovery file or a fallback
     * file, while externalPath always holds the dated file in the log directory.
     */
    public static volatile String currentLogFilePath = "";
    public static volatile String externalPath = "";
    public static volatile boolean usingFallback = false;
    public static volatile long lastAttemptTime = 0;
    public static volatile long lastRecoveryTime = 0;
    public static volatile long lastSuccessTime = 0;
    public static volatile long lastFailureTime = 0;
    public static volatile long lastHealthWriteTime = 0;
    public static volatile int consecutiveFailureCount = 0;
    public static volatile String lastFailureType = "";
    public static volatile String lastFailureMessage = "";
    public static volatile long currentLogFileSize = 0;
    public static volatile boolean ready = false;
    /**
     * Not volatile: set by appendToFile and read by writeLog straight after the call, inside the
     * lock, to learn why an append failed.
     */
    public static Throwable lastWriteException = null;

    /**
     * Uses the app's external files "log" directory when the platform provides one, otherwise
     * "log" under internal storage.
     */
    public static File logDirectory() {
        File externalDir = Utils.getApp().getExternalFilesDir("log");
        if (externalDir != null) {
            return externalDir;
        } else {
            return new File(Utils.getApp().getFilesDir(), "log");
        }
    }

    public static File fallbackDirectory() {
        return new File(Utils.getApp().getFilesDir(), "log_fallback");
    }

    /**
     * Only the file name of requestedPath is used, and it is placed in logDirectory. When that
     * name gives a new dated path, for example on a new day, the fallback state and any recovery
     * file are dropped and writing starts at the dated file again.
     */
    public static final void writeLog(String requestedPath, String content) {
        synchronized (lock) {
            long now = System.currentTimeMillis();
            lastAttemptTime = now;
            String fileName = new File(requestedPath).getName();
            String newExternalPath = new File(logDirectory(), fileName).getAbsolutePath();
            if (!Intrinsics.areEqual(externalPath, newExternalPath)) {
                externalPath = newExternalPath;
                currentLogFilePath = newExternalPath;
                usingFallback = false;
            }
            // While writing to the fallback file, retry the log directory at most every five minutes.
            if (usingFallback && now - lastRecoveryTime >= TimeUnit.MINUTES.toMillis(5L)) {
                lastRecoveryTime = now;
                String recoveryPath = nextRecoveryFile(new File(newExternalPath)).getAbsolutePath();
                if (appendToFile(recoveryPath, content)) {
                    currentLogFilePath = recoveryPath;
                    usingFallback = false;
                    updateCurrentFile(recoveryPath, now, true);
                    return;
                }
            }
            // A blank current path, for example after a blank value was restored by
            // loadHealthState, falls back to the dated file.
            String writePath = currentLogFilePath;
            if (StringsKt.isBlank(writePath)) {
                writePath = newExternalPath;
            }
            if (appendToFile(writePath, content)) {
                updateCurrentFile(writePath, now, false);
                return;
            }
            // The current file failed: try a fresh recovery file, then the internal fallback directory.
            Throwable primaryFailure = lastWriteException;
            File recovery = nextRecoveryFile(new File(newExternalPath));
            // A recovery file is tried only when its path differs from the file that just failed,
            // so the same path is not appended to twice in one call.
            if (!Intrinsics.areEqual(recovery.getAbsolutePath(), writePath)) {
                if (appendToFile(recovery.getAbsolutePath(), content)) {
                    currentLogFilePath = recovery.getAbsolutePath();
                    usingFallback = false;
                    recordFailure(primaryFailure, writePath, now);
                    updateCurrentFile(recovery.getAbsolutePath(), now, true);
                    return;
                }
            }
            File fallback = createFallbackFile(new File(newExternalPath));
            if (appendToFile(fallback.getAbsolutePath(), content)) {
                currentLogFilePath = fallback.getAbsolutePath();
                usingFallback = true;
                recordFailure(primaryFailure, writePath, now);
                updateCurrentFile(fallback.getAbsolutePath(), now, true);
                return;
            }
            // When every attempt fails, the last error is reported against the fallback path; the
            // primary error is used only if the last attempt left no exception.
            Throwable finalFailure = lastWriteException;
            if (finalFailure == null) {
                finalFailure = primaryFailure;
            }
            recordFailure(finalFailure, fallback.getAbsolutePath(), now);
        }
    }

    /**
     * Scans the log, fallback and "log_dispatch" directories and deletes old files. Files with a
     * date in their name are judged by that date, and dateless ".snapshot" files by their
     * modification time.
     */
    public static void deleteExpiredLogs() {
        Calendar calendar = Calendar.getInstance();
        // The cutoff is midnight six days back, so files dated today and the six days before
        // survive. A file dated on the cutoff day itself is not before it and is kept.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.add(Calendar.DAY_OF_YEAR, -6);
        Date cutoff = calendar.getTime();
        Iterable directories = CollectionsKt.listOf(new File[]{
                logDirectory(),
                fallbackDirectory(),
                new File(Utils.getApp().getFilesDir(), "log_dispatch")});
        Iterator directoryIterator = directories.iterator();
        while (directoryIterator.hasNext()) {
            File directory = (File) directoryIterator.next();
            File[] files = directory.listFiles();
            if (files != null) {
                for (File f : files) {
                    String date = extractDate(f.getName());
                    if (date != null) {
                        Date fileDate = null;
                        try {
                            // A new format is made per file because SimpleDateFormat is not
                            // thread-safe. A name that fails to parse leaves fileDate null, so the
                            // file is kept.
                            fileDate = new SimpleDateFormat("yyyy_MM_dd", Locale.ROOT).parse(date);
                        } catch (Exception e) {
                        }
                        if (fileDate != null && fileDate.before(cutoff)) {
                            f.delete();
                        }
                    } else if (StringsKt.endsWith(f.getName(), ".snapshot", false) && f.lastModified() < cutoff.getTime()) {
                        f.delete();
                    }
                }
            }
        }
    }

    /**
     * Collects log files from the log and fallback directories, removes repeated absolute paths,
     * and returns them newest first. Subdirectories and ".snapshot" files are left out.
     */
    public static List listLogFiles() {
        ArrayList candidates = new ArrayList();
        Iterator rootIterator = CollectionsKt.listOf(new File[]{logDirectory(), fallbackDirectory()}).iterator();
        while (rootIterator.hasNext()) {
            File root = (File) rootIterator.next();
            File[] files = root.listFiles();
            if (files != null) {
                ArrayList logFiles = new ArrayList();
                for (File f : files) {
                    boolean include = false;
                    if (f.isFile()) {
                        String fileName = f.getName();
                        if (!StringsKt.endsWith(fileName, ".snapshot", false)) {
                            // A name must hold the date with an underscore on both sides and end
                            // in ".txt" or ".log"; a name that ends right after the date does not
                            // match.
                            Pattern logFilePattern = Pattern.compile(".*_[0-9]{4}_[0-9]{2}_[0-9]{2}_.*\\.(txt|log)$");
                            if (logFilePattern.matcher(fileName).matches()) {
                                include = true;
                            }
                        }
                    }
                    if (include) {
                        logFiles.add(f);
                    }
                }
                candidates.addAll(logFiles);
            }
        }
        ArrayList filtered = new ArrayList();
        HashSet seen = new HashSet();
        for (Object obj : candidates) {
            File file = (File) obj;
            if (seen.add(file.getAbsolutePath())) {
                filtered.add(obj);
            }
        }

        // Newest date first; files of the same date by newest modification time.
        Comparator dateComparator = new Comparator() {
            @Override
            public final int compare(Object f1, Object f2) {
                String f2Date = LogFileManager.extractDate(((File) f2).getName());
                if (f2Date == null) f2Date = "";
                String f1Date = LogFileManager.extractDate(((File) f1).getName());
                String f1DateStr = f1Date != null ? f1Date : "";
                // Dates are compared as strings, which orders them by time because the year, month
                // and day fields are fixed-width and zero-padded. A name without a date compares
                // as an empty string and so sorts after every dated file.
                return ComparisonsKt.compareValues(f2Date, f1DateStr);
            }
        };
        return CollectionsKt.sortedWith(filtered, new Comparator() {
            @Override
            public final int compare(Object f1, Object f2) {
                int dateResult = dateComparator.compare(f1, f2);
                if (dateResult == 0) {
                    return ComparisonsKt.compareValues(((File) f2).lastModified(), ((File) f1).lastModified());
                }
                return dateResult;
            }
        });
    }

    /**
     * Returns the file the logger is writing to when it belongs to today's dated file, and
     * otherwise today's dated path. The current path is kept when externalPath already equals
     * today's candidate, or when it has the same extension and its stem is the candidate stem,
     * that stem plus "_fallback", or that stem plus "_recovery_" and digits.
     */
    public static String resolveCurrentLogFile() {
        File root = logDirectory();
        String datedFilePath = LogUtils.getCurrentLogFilePath(new Date());
        // Only the file name from LogUtils.getCurrentLogFilePath is used, and it is placed in logDirectory.
        String datedFileName = new File(datedFilePath).getName();
        String dateCandidate = new File(root, datedFileName).getAbsolutePath();
        String currentPath = currentLogFilePath;
        // externalPath is not persisted, so right after loadHealthState it is empty and a restored
        // path is kept only through the stem checks below.
        if (!StringsKt.isBlank(currentPath)) {
            if (Intrinsics.areEqual(externalPath, dateCandidate)) {
                return currentPath;
            }
            File currentFile = new File(currentPath);
            File dateFile = new File(dateCandidate);
            boolean sameExtension = Intrinsics.areEqual(FilesKt.getExtension(currentFile), FilesKt.getExtension(dateFile));
            boolean matchesCandidate = false;
            if (sameExtension) {
                String candidateStem = FilesKt.getNameWithoutExtension(dateFile);
                String currentStem = FilesKt.getNameWithoutExtension(currentFile);
                if (Intrinsics.areEqual(currentStem, candidateStem) || Intrinsics.areEqual(currentStem, candidateStem + "_fallback")) {
                    matchesCandidate = true;
                } else {
                    // The stem is quoted so characters such as "." in it are matched literally.
                    // For example, with candidate stem "util_D" a current stem "util_D_recovery_3"
                    // matches, but "util_D_recovery_x" does not.
                    String recoveryRegex = Pattern.quote(candidateStem) + "_recovery_[0-9]+";
                    Pattern recoveryPattern = Pattern.compile(recoveryRegex);
                    Matcher matcher = recoveryPattern.matcher(currentStem);
                    matchesCandidate = matcher.matches();
                }
            }
            if (matchesCandidate) {
                return currentPath;
            }
        }
        return dateCandidate;
    }

    /**
     * Returns the files whose name date equals the tag with dashes turned into underscores, so a
     * "YYYY-MM-DD" tag selects files dated "YYYY_MM_DD". Names must also begin with the LogUtils
     * file prefix, or with "util" when none is set, followed by an underscore.
     */
    public static List listLogFilesByTag(String tag) {
        String normalizedTag = StringsKt.replace(tag, '-', '_', false);
        String configuredPrefix = LogUtils.Config.filePrefix;
        if (configuredPrefix == null) {
            configuredPrefix = "util";
        }
        ArrayList matching = new ArrayList();
        Iterator logIterator = listLogFiles().iterator();
        while (logIterator.hasNext()) {
            File file = (File) logIterator.next();
            boolean shouldInclude = false;
            String fileDate = extractDate(file.getName());
            if (Intrinsics.areEqual(fileDate, normalizedTag)) {
                if (StringsKt.startsWith(file.getName(), configuredPrefix + "_", false)) {
                    shouldInclude = true;
                }
            }
            if (shouldInclude) {
                matching.add(file);
            }
        }
        // Each comparator is built around the one made before it, and the outermost one sorts the
        // matching files.
        Comparator recoveryComparator = new RecoveryFileComparator<>(null);
        Comparator recoveryNumberComparator = new RecoveryNumberComparator<>(recoveryComparator);
        Comparator lastModifiedComparator = new LastModifiedComparator<>(recoveryNumberComparator);
        return CollectionsKt.sortedWith(matching, lastModifiedComparator);
    }

    /**
     * Picks the first free recovery name beside the original. For "app.log" with no counter yet,
     * seq starts at 1; if "app_recovery_1.log" exists it moves to 2, returns "app_recovery_2.log"
     * and stores 2, so the next call starts at 3. A blank extension becomes "txt". The file is not
     * created here.
     */
    public static File nextRecoveryFile(File original) {
        String baseName = FilesKt.getNameWithoutExtension(original);
        String extension = StringsKt.isBlank(FilesKt.getExtension(original)) ? "txt" : FilesKt.getExtension(original);
        String originalPath = original.getAbsolutePath();
        Integer existingSeq = (Integer) recoveryCounters.get(originalPath);
        int seq = existingSeq != null ? existingSeq : 0;
        seq++;
        File recovery;
        while (true) {
            recovery = new File(original.getParentFile(), baseName + "_recovery_" + seq + "." + extension);
            if (!recovery.exists()) {
                break;
            }
            seq++;
        }
        recoveryCounters.put(originalPath, seq);
        return recovery;
    }

    /**
     * Creates the fallback directory when missing but not the file. The name is fixed, so
     * "app.log" always maps to "app_fallback.log" and repeated fallbacks append to the same file.
     */
    public static File createFallbackFile(File original) {
        File fallbackDir = fallbackDirectory();
        if (!fallbackDir.exists()) {
            fallbackDir.mkdirs();
        }
        String baseName = FilesKt.getNameWithoutExtension(original);
        String originalExtension = FilesKt.getExtension(original);
        String extension = StringsKt.isBlank(originalExtension) ? "txt" : originalExtension;
        String fallbackName = baseName + "_fallback." + extension;
        return new File(fallbackDir, fallbackName);
    }

    /**
     * Appends the content as UTF-8 and returns whether it succeeded. Success clears
     * lastWriteException, while any failure, including an uncreatable parent directory, stores its
     * cause there, so callers read it straight after a false result.
     */
    public static boolean appendToFile(String path, String content) {
        try {
            File file = new File(path);
            File parent = file.getParentFile();
            if (parent == null || parent.exists() || parent.mkdirs()) {
                FileOutputStream fos = new FileOutputStream(file, true);
                try {
                    byte[] bytes = content.getBytes(Charset.forName("UTF-8"));
                    fos.write(bytes);
                    fos.flush();
                } catch (Throwable writeError) {
                    // Closes the stream and adds any close error to writeError as a suppressed
                    // exception; the rethrow then reaches the outer catch.
                    CloseableKt.closeFinally(fos, writeError);
                    throw writeError;
                }
                CloseableKt.closeFinally(fos, null);
                lastWriteException = null;
                return true;
            }
            lastWriteException = new IOException("Cannot create log directory: " + parent.getAbsolutePath());
            return false;
        } catch (Throwable t) {
            lastWriteException = t;
            return false;
        }
    }

    /**
     * Raises the failure count, classifies the error from its message and saves health state at
     * once. Checks run in order: a message such as "open failed: ENOSPC (No space left on device)"
     * becomes NO_SPACE even if it also mentions permission. Without a match the type is IO_ERROR,
     * or WRITE_FAILED when there is no exception.
     */
    public static void recordFailure(Throwable failure, String target, long now) {
        String type;
        lastFailureTime = now;
        consecutiveFailureCount++;
        String failureMessage = failure != null ? failure.getMessage() : null;
        String msg = failureMessage != null ? failureMessage : "";
        String lowerMsg = msg.toLowerCase(Locale.ROOT);
        boolean containsNoSpace = StringsKt.contains(lowerMsg, "no space", false) || StringsKt.contains(lowerMsg, "enospc", false);
        boolean containsReadOnly = StringsKt.contains(lowerMsg, "read-only", false) || StringsKt.contains(lowerMsg, "erofs", false);
        boolean containsPermission = StringsKt.contains(lowerMsg, "permission", false) || StringsKt.contains(lowerMsg, "eacces", false);
        if (containsNoSpace) {
            type = "NO_SPACE";
        } else if (containsReadOnly) {
            type = "READ_ONLY";
        } else if (containsPermission) {
            type = "PERMISSION_DENIED";
        } else {
            type = failure != null ? "IO_ERROR" : "WRITE_FAILED";
        }
        lastFailureType = type;
        // Builds "SimpleName: message @ target", with the message cut to 300 characters and left
        // out when blank; a null failure gives "WRITE_FAILED @ target".
        String simpleName = failure != null ? failure.getClass().getSimpleName() : null;
        String className = simpleName != null ? simpleName : "WRITE_FAILED";
        String message = failure != null ? failure.getMessage() : null;
        String rawMessage = message != null && !StringsKt.isBlank(message) ? message : null;
        String compactMessage = rawMessage != null ? StringsKt.take(rawMessage, 300) : null;
        StringBuilder sb = new StringBuilder();
        sb.append(className);
        if (compactMessage != null) {
            sb.append(": ");
            sb.append(compactMessage);
        }
        sb.append(" @ ");
        sb.append(target);
        lastFailureMessage = sb.toString();
        saveHealthState(now);
    }

    /**
     * Each value but the last is stored without waiting for disk, and the last one is committed
     * synchronously; exceptions are swallowed so a preferences problem never disturbs logging.
     */
    public static void saveHealthState(long now) {
        lastHealthWriteTime = now;
        try {
            SPUtils sp = SPUtils.getInstance("log_health");
            sp.put("lastAttemptTime", lastAttemptTime, false);
            sp.put("lastSuccessTime", lastSuccessTime, false);
            sp.put("lastFailureTime", lastFailureTime, false);
            sp.put("consecutiveFailureCount", consecutiveFailureCount);
            sp.put("lastFailureType", lastFailureType, false);
            sp.put("lastFailureMessage", lastFailureMessage, false);
            sp.put("currentLogFilePath", currentLogFilePath, false);
            sp.put("currentLogFileSize", currentLogFileSize, false);
            sp.put("usingFallback", usingFallback, true);
        } catch (Throwable ignored) {
        }
    }

    /**
     * Records a successful write and measures the file length. Health state is saved on every
     * forced call, which writeLog uses when it changes files, and otherwise at most once per
     * minute: a success 30 000 ms after the last save is not saved, one at 60 000 ms is.
     */
    public static void updateCurrentFile(String externalOrTargetPath, long successTime, boolean force) {
        currentLogFilePath = externalOrTargetPath;
        lastSuccessTime = successTime;
        consecutiveFailureCount = 0;
        currentLogFileSize = new File(externalOrTargetPath).length();
        if (force || successTime - lastHealthWriteTime >= 60000L) {
            saveHealthState(successTime);
        }
    }

    /**
     * Restores the persisted health fields, defaulting to zero, empty or false. A later writeLog
     * whose dated path differs from externalPath replaces the restored path and fallback flag.
     */
    public static void loadHealthState() {
        try {
            SPUtils sp = SPUtils.getInstance("log_health");
            lastAttemptTime = sp.getLong("lastAttemptTime");
            lastSuccessTime = sp.getLong("lastSuccessTime");
            lastFailureTime = sp.getLong("lastFailureTime");
            consecutiveFailureCount = sp.getInt("consecutiveFailureCount", 0);
            lastFailureType = sp.getString("lastFailureType", "");
            lastFailureMessage = sp.getString("lastFailureMessage", "");
            currentLogFilePath = sp.getString("currentLogFilePath", "");
            currentLogFileSize = sp.getLong("currentLogFileSize");
            usingFallback = sp.getBoolean("usingFallback", false);
        } catch (Throwable ignored) {
        }
    }

    /**
     * Builds an ordered map of health values followed by process values. The log counts as healthy
     * only if a write succeeded in the last six minutes. The size and file count cover only files
     * matched by listLogFiles, and availableStorage stays -1 when StatFs fails.
     */
    public static LinkedHashMap buildHealthReport() {
        List files = listLogFiles();
        long now = System.currentTimeMillis();
        boolean healthy = lastSuccessTime > 0 && now - lastSuccessTime <= TimeUnit.MINUTES.toMillis(6L);
        long directorySize = 0L;
        Iterator fileIterator = files.iterator();
        while (fileIterator.hasNext()) {
            directorySize = ((File) fileIterator.next()).length() + directorySize;
        }
        long availableStorage = -1L;
        try {
            StatFs stat = new StatFs(logDirectory().getAbsolutePath());
            availableStorage = stat.getAvailableBytes();
        } catch (Throwable ignored) {
        }
        Pair[] healthEntries = new Pair[]{new Pair("healthy", healthy), new Pair("lastAttemptTime", lastAttemptTime), new Pair("lastSuccessTime", lastSuccessTime), new Pair("lastFailureTime", lastFailureTime), new Pair("consecutiveFailureCount", consecutiveFailureCount), new Pair("lastFailureType", lastFailureType), new Pair("lastFailureMessage", lastFailureMessage), new Pair("currentLogFilePath", currentLogFilePath), new Pair("currentLogFileSize", currentLogFileSize), new Pair("logDirectorySize", directorySize), new Pair("availableStorage", availableStorage), new Pair("usingFallback", usingFallback), new Pair("logFileCount", files.size()), new Pair("missingRecentDates", CollectionsKt.joinToString(findMissingRecentDates(), ",", "", "", -1, "...", null))};
        LinkedHashMap report = new LinkedHashMap(MapsKt.mapCapacity(healthEntries.length));
        for (Pair pair : healthEntries) {
            report.put(pair.getFirst(), pair.getSecond());
        }
        Pair[] processEntries = new Pair[]{new Pair("processSessionId", ExitReasonTracker.sessionId), new Pair("processStartTime", ExitReasonTracker.processStartTime), new Pair("processStartCount", ExitReasonTracker.processStartCount), new Pair("processPid", Process.myPid()), new Pair("previousExitReason", ExitReasonTracker.previousExitReason), new Pair("previousExitDescription", ExitReasonTracker.previousExitDescription), new Pair("previousExitTimestamp", ExitReasonTracker.previousExitTimestamp)};
        LinkedHashMap processInfo = new LinkedHashMap(MapsKt.mapCapacity(processEntries.length));
        for (Pair pair : processEntries) {
            processInfo.put(pair.getFirst(), pair.getSecond());
        }
        report.putAll(processInfo);
        return report;
    }

    /**
     * Converts bytes to mebibytes with two decimals: 1572864 gives "1.50 MiB". A negative value,
     * such as the -1 left when storage could not be read, gives a fixed placeholder text.
     */
    public static String formatSize(long value) {
        if (value < 0) {
            return "未知";
        }
        double mib = value / 1024.0 / 1024.0;
        return String.format(Locale.ROOT, "%.2f MiB", mib);
    }

    /**
     * Returns the first run of four, two and two digits joined by underscores, or null. Digit
     * values are not range-checked here.
     */
    public static String extractDate(String name) {
        Regex pattern = new Regex("([0-9]{4}_[0-9]{2}_[0-9]{2})");
        MatchResult result = pattern.find(name, 0);
        return result != null ? CollectionsKt.getOrNull(result.getGroupValues(), 1) : null;
    }

    /**
     * Checks today and the six days before it against the dates of listed files and returns each
     * missing day with dashes instead of underscores, newest first. An empty result means all
     * seven days have a file.
     */
    public static ArrayList findMissingRecentDates() {
        Iterable files = listLogFiles();
        ArrayList dates = new ArrayList();
        for (File file : (Iterable<File>) files) {
            String date = extractDate(file.getName());
            if (date != null) {
                dates.add(date);
            }
        }
        Set existing = CollectionsKt.toSet(dates);
        ArrayList missing = new ArrayList();
        Calendar calendar = Calendar.getInstance();
        int i = 0;
        while (i < 7) {
            SimpleDateFormat format = new SimpleDateFormat("yyyy_MM_dd", Locale.ROOT);
            String date = format.format(calendar.getTime());
            if (!existing.contains(date)) {
                missing.add(StringsKt.replace(date, '_', '-', false));
            }
            calendar.add(Calendar.DAY_OF_YEAR, -1);
            i++;
        }
        return missing;
    }
}
