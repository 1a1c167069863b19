package app.floatwin;

import android.content.Context;
import android.content.Intent;

public final class FloatWindowHelper {
    /** Set by the Application at start. */
    public static Context context;

    public static void startService(Intent intent) {
        context.startService(intent);
    }
}
