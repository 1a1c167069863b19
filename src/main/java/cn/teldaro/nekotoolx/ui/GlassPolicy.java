package cn.teldaro.nekotoolx.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.PowerManager;
import android.provider.Settings;
import android.view.View;

/**
 * Glass level G0 (opaque) to G2 (most translucent): stored manual choice or automatic, G0 in high
 * contrast; and whether motion is allowed by the system animation scale.
 */
public final class GlassPolicy {
    static final String KEY_GLASS = "glass_mode";
    /** Picker labels in picker order: automatic, G2, G1, G0. */
    static final String[] LABELS = {"自动", "G2 · 通透玻璃", "G1 · 轻度玻璃", "G0 · 不透明"};

    private final Context context;
    private final View owner;
    private final Runnable callback;
    private final Runnable check = this::refresh;
    private int lastLevel;
    private boolean lastMotion;

    public GlassPolicy(Context context, View owner, Runnable callback) {
        this.context = context;
        this.owner = owner;
        this.callback = callback;
        lastLevel = level();
        lastMotion = motionAllowed();
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences(NtTheme.PREFS, Context.MODE_PRIVATE);
    }

    /** -1 automatic, else the fixed level 0 to 2. */
    public int manual() {
        return prefs().getInt(KEY_GLASS, -1);
    }

    public void setManual(int mode) {
        prefs().edit().putInt(KEY_GLASS, Math.max(-1, Math.min(2, mode))).apply();
        refresh();
    }

    /** Effective level: G0 in high contrast; automatic is G0 in battery saver, else G2. */
    public int level() {
        if (NtTheme.resolveHc(context)) return 0;
        int mode = manual();
        if (mode >= 0) return mode;
        PowerManager power = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        return power != null && power.isPowerSaveMode() ? 0 : 2;
    }

    public boolean motionAllowed() {
        return Settings.Global.getFloat(context.getContentResolver(),
                Settings.Global.ANIMATOR_DURATION_SCALE, 1f) != 0f;
    }

    /** The current choice as the picker lists it; G0 while high contrast fixes it. */
    public String description() {
        if (NtTheme.resolveHc(context)) return LABELS[3];
        int mode = manual();
        return LABELS[mode == -1 ? 0 : 3 - mode];
    }

    /** Re-reads the system and calls the callback when the effective level or motion changed. */
    public void refresh() {
        int level = level();
        boolean motion = motionAllowed();
        if (level == lastLevel && motion == lastMotion) return;
        lastLevel = level;
        lastMotion = motion;
        if (callback != null) callback.run();
    }

    /** A touch: re-checks once on the next frame. */
    public void interaction() {
        owner.removeCallbacks(check);
        owner.post(check);
    }

    /** Drops a pending check. */
    public void stop() {
        owner.removeCallbacks(check);
    }
}
