package app.listen.listeners;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

/**
 * Needs API 26; the started service must call startForeground soon after starting or the system
 * raises an error.
 */
public final class ForegroundServiceStarter {
    public static void startForegroundContext(Context context, Intent intent) {
        context.startForegroundService(intent);
    }

    public static void startForegroundApp(Application app, Intent intent) {
        app.startForegroundService(intent);
    }
}
