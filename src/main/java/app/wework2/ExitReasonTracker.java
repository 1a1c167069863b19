package app.wework2;

import android.app.ActivityManager;
import android.app.ApplicationExitInfo;
import android.content.Context;
import android.os.Build;

import java.util.List;
import java.util.UUID;

import com.blankj.utilcode.util.SPUtils;

/**
 * This process's start and the reason the previous one ended, for LogFileManager.buildHealthReport.
 * record runs once when the Application starts.
 */
public final class ExitReasonTracker {
    // Indexed by ApplicationExitInfo.REASON_* (0 to 16).
    private static final String[] REASON_NAMES = {"UNKNOWN", "EXIT_SELF", "SIGNALED", "LOW_MEMORY", "CRASH",
            "CRASH_NATIVE", "ANR", "INITIALIZATION_FAILURE", "PERMISSION_CHANGE", "EXCESSIVE_RESOURCE_USAGE",
            "USER_REQUESTED", "USER_STOPPED", "DEPENDENCY_DIED", "OTHER", "FREEZER", "PACKAGE_STATE_CHANGE",
            "PACKAGE_UPDATED"};

    public static volatile String sessionId = "";
    public static volatile long processStartTime = 0;
    public static volatile int processStartCount = 0;
    public static volatile String previousExitReason = "";
    public static volatile String previousExitDescription = "";
    public static volatile long previousExitTimestamp = 0;

    public static void record(Context context) {
        sessionId = UUID.randomUUID().toString();
        processStartTime = System.currentTimeMillis();
        // The count survives restarts in the same preferences file as the log health state.
        SPUtils sp = SPUtils.getInstance("log_health");
        int count = sp.getInt("processStartCount", 0) + 1;
        sp.put("processStartCount", count);
        processStartCount = count;
        // The platform keeps exit reasons from API 30; older versions leave the previous exit empty.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            // A null package means this app; pid 0 means any process; only the newest entry is asked for.
            List<ApplicationExitInfo> exits = am.getHistoricalProcessExitReasons(null, 0, 1);
            if (!exits.isEmpty()) {
                ApplicationExitInfo exit = exits.get(0);
                int reason = exit.getReason();
                previousExitReason = reason >= 0 && reason < REASON_NAMES.length ? REASON_NAMES[reason] : "REASON_" + reason;
                String description = exit.getDescription();
                previousExitDescription = description != null ? description : "";
                previousExitTimestamp = exit.getTimestamp();
            }
        }
    }
}
