/*
 * dur reads the global animator scale again on every call, treats an unset value as 1, and returns
 * millis unchanged for any non-zero scale. EASE_STANDARD is a single shared interpolator instance.
 */
package cn.teldaro.nekotoolx.ui;

import android.content.Context;
import android.provider.Settings;
import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

/** Durations and easing; durations are 0 while the system animation scale is 0. */
public final class NtMotion {
    public static final Interpolator EASE_STANDARD = new PathInterpolator(0.2f, 0f, 0f, 1f);
    private final Context context;

    public NtMotion(Context context) {
        this.context = context;
    }

    public long dur(long millis) {
        return Settings.Global.getFloat(context.getContentResolver(),
                Settings.Global.ANIMATOR_DURATION_SCALE, 1f) == 0f ? 0 : millis;
    }
}
