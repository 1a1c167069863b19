// Stand-in for AndroidUtilCode's LogUtils: debug/info/error/warn lines to logcat and, through fileWriter,
// to the day's log file.
package com.blankj.utilcode.util;

import android.app.Application;
import android.util.Log;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.function.BiConsumer;

public final class LogUtils {
    // Level letters, indexed by android.util.Log priority minus 2.
    private static final char[] LEVEL_LETTERS = {'V', 'D', 'I', 'W', 'E', 'A'};
    // Set by the app; receives (the day's log file path, one line ending in "\n").
    public static volatile BiConsumer<String, String> fileWriter;

    public static final class Config {
        // Log file name prefix; null means "util".
        public static String filePrefix;
    }

    private LogUtils() {
    }

    public static void d(Object... contents) {
        log(Log.DEBUG, contents);
    }

    public static void i(Object... contents) {
        log(Log.INFO, contents);
    }

    public static void e(Object... contents) {
        log(Log.ERROR, contents);
    }

    public static void w(Object... contents) {
        log(Log.WARN, contents);
    }

    // <filesDir>/log/<prefix>_<yyyy_MM_dd>_<process name, ':' as '-'>.txt
    public static String getCurrentLogFilePath(Date date) {
        String prefix = Config.filePrefix != null ? Config.filePrefix : "util";
        String day = new SimpleDateFormat("yyyy_MM_dd", Locale.ROOT).format(date);
        File dir = new File(Utils.getApp().getFilesDir(), "log");
        return new File(dir, prefix + "_" + day + "_" + processName().replace(':', '-') + ".txt").getAbsolutePath();
    }

    private static String processName() {
        String name = Application.getProcessName();
        if (name == null || name.isEmpty()) {
            name = Utils.getApp().getApplicationInfo().processName;
        }
        return name != null && !name.isEmpty() ? name : Utils.getApp().getPackageName();
    }

    // With more than one value, a leading String followed by a non-null, non-Throwable value is the tag; otherwise the
    // tag is the calling class. The other values form the message, Throwables with their stack trace.
    private static void log(int priority, Object[] contents) {
        Date now = new Date();
        String tag;
        int start = 0;
        if (contents.length > 1 && contents[0] instanceof String && contents[1] != null && !(contents[1] instanceof Throwable)) {
            tag = (String) contents[0];
            start = 1;
        } else {
            String caller = new Throwable().getStackTrace()[2].getClassName();
            caller = caller.substring(caller.lastIndexOf('.') + 1);
            int inner = caller.indexOf('$');
            tag = inner > 0 ? caller.substring(0, inner) : caller;
        }
        StringBuilder message = new StringBuilder();
        for (int i = start; i < contents.length; i++) {
            Object value = contents[i];
            if (value == null && contents.length > 1) {
                continue;
            }
            if (message.length() > 0) {
                message.append(value instanceof Throwable ? '\n' : ' ');
            }
            message.append(value instanceof Throwable ? Log.getStackTraceString((Throwable) value).trim() : String.valueOf(value));
        }
        String body = message.toString();
        Log.println(priority, tag, body);
        BiConsumer<String, String> writer = fileWriter;
        if (writer != null) {
            String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.ROOT).format(now);
            writer.accept(getCurrentLogFilePath(now), time + " " + LEVEL_LETTERS[priority - 2] + "/" + tag + ": " + body + "\n");
        }
    }
}
