/*
 * Exercises LogFileManager against its real log and fallback directories under Robolectric. The
 * tests cover writing through LogUtils, listing and ordering day files, spotting missing days,
 * expiring old files, naming recovery and fallback files, classifying failures, and the
 * fallback-then-recovery path of writeLog. The manager keeps its paths, counters and failure state
 * in static fields shared by all tests, so every test relies on the reset in the @Before method.
 * Helper files carry their own name as content and an explicit modified time, so ordering and
 * expiry checks do not depend on how fast the test runs.
 */
package app.wework2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.blankj.utilcode.util.LogUtils;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LogFileManagerTest {
    private static final long DAY = 86400000L;
    private File dir;
    private File fallbackDir;

    @Before
    public void reset() throws Exception {
        // Submits an empty task and waits for it, letting work already queued on the scheduler
        // drain before the state below is cleared.
        LogFileManager.scheduler.submit(() -> { }).get();
        LogFileManager.externalPath = "";
        LogFileManager.currentLogFilePath = "";
        LogFileManager.usingFallback = false;
        LogFileManager.lastRecoveryTime = 0;
        LogFileManager.lastSuccessTime = 0;
        LogFileManager.consecutiveFailureCount = 0;
        LogFileManager.recoveryCounters.clear();
        LogUtils.Config.filePrefix = null;
        dir = LogFileManager.logDirectory();
        fallbackDir = LogFileManager.fallbackDirectory();
    }

    private static File touch(File parent, String name, long modified) throws IOException {
        parent.mkdirs();
        File f = new File(parent, name);
        Files.write(f.toPath(), name.getBytes(StandardCharsets.UTF_8));
        // An explicit modified time keeps mtime-based ordering and expiry independent of
        // wall-clock timing.
        f.setLastModified(modified);
        return f;
    }

    private static String read(File f) throws IOException {
        return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
    }

    private static String day(int offset) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_YEAR, offset);
        // Locale.ROOT keeps the digits and separators fixed, so the result matches the underscored
        // date that log file names carry.
        return new SimpleDateFormat("yyyy_MM_dd", Locale.ROOT).format(c.getTime());
    }

    @Test
    public void logCallReachesDayFileAndHealthReport() throws Exception {
        LogUtils.i("hello file");
        // Only the file name is taken from the LogUtils path and is resolved under the manager's
        // directory, so the check looks where the manager actually put the line.
        File today = new File(dir, new File(LogUtils.getCurrentLogFilePath(new Date())).getName());
        assertTrue(read(today).contains("I/LogFileManagerTest: hello file\n"));
        assertEquals(today.getAbsolutePath(), LogFileManager.resolveCurrentLogFile());
        Map report = LogFileManager.buildHealthReport();
        assertEquals(true, report.get("healthy"));
        // With one file in the directory, the file size and the directory total are equal.
        assertEquals(today.length(), report.get("currentLogFileSize"));
        assertEquals(today.length(), report.get("logDirectorySize"));
        // 1572864 bytes is 1.5 × 1048576 and is shown with two decimals. A negative size yields a
        // fixed placeholder text instead of a number.
        assertEquals("1.50 MiB", LogFileManager.formatSize(1572864));
        assertEquals("未知", LogFileManager.formatSize(-1));
    }

    @Test
    public void listsFilterAndOrderLogFiles() throws Exception {
        long t = System.currentTimeMillis();
        File older = touch(dir, "util_2024_01_02_p.txt", t - 1000);
        File newer = touch(dir, "util_2024_01_02_q.log", t);
        File latestDay = touch(dir, "util_2024_01_03_p.txt", t - 5000);
        File copy = touch(fallbackDir, "util_2024_01_02_p.txt", t - 2000);
        touch(dir, "util_2024_01_02_p.txt.snapshot", t);
        touch(dir, "2024_01_02.log", t);
        touch(dir, "notes.txt", t);
        new File(dir, "util_2024_01_04_p.txt").mkdirs();
        // Dated .txt and .log files from both directories are listed. The snapshot, the bare-date
        // name, the undated file and the directory are left out. Order is newest date first, then
        // newest modified time, so the fallback copy comes after both primary files of its day.
        assertEquals(Arrays.asList(latestDay, newer, older, copy), LogFileManager.listLogFiles());

        File rec10 = touch(dir, "util_2024_01_02_p_recovery_10.txt", t - 9000);
        File rec2 = touch(dir, "util_2024_01_02_p_recovery_2.txt", t);
        File fb = touch(fallbackDir, "util_2024_01_02_p_fallback.txt", t - 3000);
        touch(dir, "other_2024_01_02_p.txt", t);
        // The hyphenated tag matches the underscored date in names, and a file with a different
        // prefix is dropped. Here the oldest modified time comes first. Recovery files follow the
        // rest in numeric order of their index, so index 2 precedes 10 even though the index-10
        // file is the oldest.
        assertEquals(Arrays.asList(fb, copy, older, newer, rec2, rec10), LogFileManager.listLogFilesByTag("2024-01-02"));
    }

    @Test
    public void findsMissingRecentDates() throws Exception {
        touch(dir, "util_" + day(0) + "_p.txt", System.currentTimeMillis());
        touch(fallbackDir, "util_" + day(-2) + "_p.txt", System.currentTimeMillis());
        List<String> expected = new ArrayList<>();
        for (int i : new int[]{-1, -3, -4, -5, -6}) expected.add(day(i).replace('_', '-'));
        // Today exists in the primary directory and two days back exists only in the fallback one,
        // and both count. The result therefore lists the other five of the seven days ending
        // today, newest first and with hyphens.
        assertEquals(expected, LogFileManager.findMissingRecentDates());
    }

    @Test
    public void deletesExpiredLogs() throws Exception {
        long t = System.currentTimeMillis();
        File expired = touch(dir, "util_" + day(-7) + "_p.txt", t);
        File expiredFallback = touch(fallbackDir, "util_" + day(-30) + "_p_fallback.txt", t);
        File cutoffDay = touch(dir, "util_" + day(-6) + "_p.txt", t);
        File undated = touch(dir, "notes.txt", t - 30 * DAY);
        File oldSnapshot = touch(dir, "state.snapshot", t - 8 * DAY);
        File newSnapshot = touch(dir, "fresh.snapshot", t);
        // Dated files are judged by the date in their name, so seven days back is removed and six
        // days back stays, although all were just written. The undated file stays despite a
        // 30-day-old mtime. Snapshots go by mtime: the eight-day-old one is removed and the fresh
        // one kept.
        LogFileManager.deleteExpiredLogs();
        assertFalse(expired.exists() || expiredFallback.exists() || oldSnapshot.exists());
        assertTrue(cutoffDay.exists() && undated.exists() && newSnapshot.exists());
        // extractDate returns the first four-two-two digit run in the name and null when the month
        // has a single digit.
        assertEquals("2024_05_06", LogFileManager.extractDate("a_2024_05_06_b_2023_01_01.txt"));
        assertNull(LogFileManager.extractDate("util_2024_5_06.txt"));
    }

    @Test
    public void namesRecoveryAndFallbackFiles() throws Exception {
        touch(dir, "a_recovery_1.log", System.currentTimeMillis());
        File original = new File(dir, "a.log");
        // The existing index 1 is skipped. The next call gives 3 although index 2 was never
        // created, so a remembered counter, not only the files on disk, drives later indices.
        assertEquals(new File(dir, "a_recovery_2.log"), LogFileManager.nextRecoveryFile(original));
        assertEquals(new File(dir, "a_recovery_3.log"), LogFileManager.nextRecoveryFile(original));
        // A name without an extension gets .txt.
        assertEquals(new File(dir, "b_recovery_1.txt"), LogFileManager.nextRecoveryFile(new File(dir, "b")));
        assertEquals(new File(fallbackDir, "a_fallback.log"), LogFileManager.createFallbackFile(original));
        assertTrue(fallbackDir.isDirectory());
        // Only the file name is kept; the parent path is replaced by the fallback directory, which
        // the call creates.
        assertEquals(new File(fallbackDir, "b_fallback.txt"), LogFileManager.createFallbackFile(new File("/x/b")));
    }

    @Test
    public void recordsTypedFailuresAndRestoresHealthState() {
        String[][] cases = {{"No space left on device", "NO_SPACE"}, {"ENOSPC and Permission denied", "NO_SPACE"},
                {"Read-only file system", "READ_ONLY"}, {"open failed: EACCES", "PERMISSION_DENIED"}, {"boom", "IO_ERROR"}};
        for (String[] c : cases) {
            // Classification goes by the exception text. The second case shows the no-space check
            // winning over the permission check when both phrases appear.
            LogFileManager.recordFailure(new IOException(c[0]), "/t", 5);
            assertEquals(c[0], c[1], LogFileManager.lastFailureType);
        }
        // The message is the exception's simple class name and its text, then the path after " @
        // ".
        assertEquals("IOException: boom @ /t", LogFileManager.lastFailureMessage);
        LogFileManager.recordFailure(null, "/n", 7);
        assertEquals("WRITE_FAILED", LogFileManager.lastFailureType);
        assertEquals("WRITE_FAILED @ /n", LogFileManager.lastFailureMessage);
        LogFileManager.usingFallback = true;
        LogFileManager.currentLogFilePath = "/f.txt";
        // The 400-character text is cut to 300 characters before the class name and path are added
        // around it.
        LogFileManager.recordFailure(new IllegalStateException("x".repeat(400)), "/l", 9);
        String saved = LogFileManager.lastFailureMessage;
        assertEquals("IllegalStateException: ".length() + 300 + " @ /l".length(), saved.length());

        LogFileManager.lastFailureMessage = LogFileManager.currentLogFilePath = "";
        LogFileManager.lastFailureTime = LogFileManager.consecutiveFailureCount = 0;
        LogFileManager.usingFallback = false;
        // loadHealthState brings back what recordFailure persisted: a failure count of 7, one per
        // call, and the last message. It also restores the third argument of the last call as the
        // failure time, plus the fallback flag and current path set before that call.
        LogFileManager.loadHealthState();
        assertEquals(7, LogFileManager.consecutiveFailureCount);
        assertEquals(saved, LogFileManager.lastFailureMessage);
        assertEquals(9, LogFileManager.lastFailureTime);
        assertTrue(LogFileManager.usingFallback);
        assertEquals("/f.txt", LogFileManager.currentLogFilePath);
    }

    @Test
    public void writeFailureMovesToRecoveryFile() throws Exception {
        String name = new File(LogUtils.getCurrentLogFilePath(new Date())).getName();
        File target = new File(dir, name);
        // Only the name of the given path is used, so the line lands in the manager's directory
        // rather than under /elsewhere.
        LogFileManager.writeLog("/elsewhere/" + name, "one\n");
        assertEquals("one\n", read(target));
        target.delete();
        // A directory in place of the day file makes the next write fail.
        target.mkdirs();
        LogFileManager.writeLog(name, "two\n");
        // The failed write goes to an indexed recovery file beside the target, not to the fallback
        // directory. The failure is recorded against the original path.
        File recovery = new File(dir, name.replace(".txt", "_recovery_1.txt"));
        assertEquals("two\n", read(recovery));
        assertEquals(recovery.getAbsolutePath(), LogFileManager.resolveCurrentLogFile());
        assertFalse(LogFileManager.usingFallback);
        assertEquals("IO_ERROR", LogFileManager.lastFailureType);
        assertTrue(LogFileManager.lastFailureMessage.endsWith(" @ " + target.getAbsolutePath()));
    }

    @Test
    public void unusableLogDirectoryFallsBackThenRecovers() throws Exception {
        String name = "util_2024_01_02_p.txt";
        deleteTree(dir);
        // Plain files standing where both directories should be leave nowhere to write. The line
        // is lost and counted as one failure, reported at the fallback path.
        Files.write(dir.toPath(), new byte[0]);
        Files.write(fallbackDir.toPath(), new byte[0]);
        LogFileManager.writeLog(name, "lost\n");
        File fallback = new File(fallbackDir, "util_2024_01_02_p_fallback.txt");
        assertEquals(1, LogFileManager.consecutiveFailureCount);
        assertTrue(LogFileManager.lastFailureMessage.endsWith(" @ " + fallback.getAbsolutePath()));

        fallbackDir.delete();
        // With the fallback location free again, the write succeeds there and resets the failure
        // count. The primary directory's failure stays as the last message.
        LogFileManager.writeLog(name, "a\n");
        assertTrue(LogFileManager.usingFallback);
        assertEquals(fallback.getAbsolutePath(), LogFileManager.currentLogFilePath);
        assertEquals(0, LogFileManager.consecutiveFailureCount);
        assertTrue(LogFileManager.lastFailureMessage.endsWith(" @ " + new File(dir, name).getAbsolutePath()));

        dir.delete();
        dir.mkdirs();
        // With the last recovery stamped at the last attempt time, the manager stays on the
        // fallback file and appends there.
        LogFileManager.lastRecoveryTime = LogFileManager.lastAttemptTime;
        LogFileManager.writeLog(name, "b\n");
        assertEquals("a\nb\n", read(fallback));
        assertTrue(LogFileManager.usingFallback);

        // Moving the last recovery 300001 ms into the past lets the next write retry the primary
        // directory. It writes a new recovery file there, leaves fallback mode and stamps
        // lastRecoveryTime with this attempt.
        LogFileManager.lastRecoveryTime = LogFileManager.lastAttemptTime - 300001;
        LogFileManager.writeLog(name, "c\n");
        File recovery = new File(dir, "util_2024_01_02_p_recovery_3.txt");
        assertEquals("c\n", read(recovery));
        assertEquals(recovery.getAbsolutePath(), LogFileManager.currentLogFilePath);
        assertFalse(LogFileManager.usingFallback);
        assertEquals(LogFileManager.lastAttemptTime, LogFileManager.lastRecoveryTime);
    }

    /**
     * Children are deleted first because File.delete removes only empty directories.
     */
    private static void deleteTree(File f) {
        File[] children = f.listFiles();
        if (children != null) for (File c : children) deleteTree(c);
        f.delete();
    }
}
