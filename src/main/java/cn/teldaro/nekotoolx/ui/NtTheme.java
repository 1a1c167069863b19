/*
 * The constructor resolves dark and high contrast once, from the neko_ui preferences and system
 * settings. Every colour getter then answers from those two flags through pick, so an instance's
 * colours never change. Setters only write preferences, and stale() re-resolves so callers know to
 * build a new instance. GlassPolicy reads the same PREFS file and resolveHc, which is how high
 * contrast forces glass level G0.
 */
package cn.teldaro.nekotoolx.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.provider.Settings;

/** Colour roles for the light ("Mist") and dark ("Night Ops") themes, with a high-contrast variant of each. */
public final class NtTheme {
    static final String PREFS = "neko_ui";
    static final String KEY_MODE = "theme_mode";
    static final String KEY_HC = "high_contrast";

    private final Context context;
    private final boolean dark;
    private final boolean hc;

    public NtTheme(Context context) {
        this.context = context;
        dark = resolveDark();
        // resolveHc is static, and GlassPolicy also calls it without a theme instance.
        hc = resolveHc(context);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** -1 follows the system, 0 light, 1 dark. */
    public int manual() {
        return prefs(context).getInt(KEY_MODE, -1);
    }

    public void setManual(int mode) {
        // Out-of-range modes are clamped: 5 is stored as 1 and -3 as -1. apply writes in the
        // background, and existing instances keep their resolved colours.
        prefs(context).edit().putInt(KEY_MODE, Math.max(-1, Math.min(1, mode))).apply();
    }

    public boolean manualHc() {
        return prefs(context).getBoolean(KEY_HC, false);
    }

    public void setManualHc(boolean enabled) {
        prefs(context).edit().putBoolean(KEY_HC, enabled).apply();
    }

    private boolean resolveDark() {
        int mode = manual();
        // A manual choice wins. Only when it is unset (-1) does the night bit of the current
        // configuration decide.
        if (mode >= 0) return mode == 1;
        return (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK)
                == Configuration.UI_MODE_NIGHT_YES;
    }

    /** Manual high contrast, or the system's high text contrast setting. */
    static boolean resolveHc(Context context) {
        return prefs(context).getBoolean(KEY_HC, false)
                || Settings.Secure.getInt(context.getContentResolver(), "high_text_contrast_enabled", 0) == 1;
    }

    /** True once the resolved theme differs from the one this instance was built with. */
    public boolean stale() {
        // For example, with mode -1, a switch of the system to night makes resolveDark return true
        // against a captured false, so stale returns true.
        return resolveDark() != dark || resolveHc(context) != hc;
    }

    public boolean dark() { return dark; }
    public boolean hc() { return hc; }

    public String description() {
        int mode = manual();
        // Describes only the theme mode. contrastDescription reports only the manual switch, not
        // the system setting.
        return mode == 0 ? "浅色 · Mist" : mode == 1 ? "深色 · Night Ops" : "跟随系统";
    }

    public String contrastDescription() {
        return manualHc() ? "开启 · 加强文字与边框" : "跟随系统";
    }

    private int pick(int light, int lightHc, int night, int nightHc) {
        // Arguments go light, light high contrast, night, night high contrast, and every colour
        // method below passes them in that order.
        return dark ? (hc ? nightHc : night) : (hc ? lightHc : light);
    }

    public int canvas() { return pick(0xfff3f5f8, 0xffffffff, 0xff0b0f17, 0xff000000); }
    public int surface() { return pick(0xffffffff, 0xffffffff, 0xff141a24, 0xff0b0f17); }
    public int raised() { return pick(0xfffbfcfd, 0xffffffff, 0xff1a2230, 0xff111827); }
    public int ink() { return pick(0xff0f1722, 0xff000000, 0xffe8ecf2, 0xffffffff); }
    public int secondary() { return pick(0xff556070, 0xff2b3440, 0xffa8b3c5, 0xffd6dde8); }
    public int faint() { return pick(0xff5f6978, 0xff3d4654, 0xff8591a3, 0xffbac4d2); }
    public int accent() { return pick(0xffc2410c, 0xff9a3412, 0xfffb923c, 0xfffdba74); }
    public int accentInk() { return pick(0xff9a3412, 0xff7c2d12, 0xfffdba74, 0xffffd7a8); }
    public int accentSoft() { return pick(0xffffedd5, 0xffffedd5, 0xff3a2414, 0xff2a1708); }
    public int onAccent() { return pick(0xffffffff, 0xffffffff, 0xff1a0f05, 0xff000000); }
    public int border() { return pick(0xffe2e8f0, 0xff4b5563, 0xff26303f, 0xff9aa6b8); }
    public int danger() { return pick(0xffb91c1c, 0xff991b1b, 0xfff87171, 0xfffca5a5); }
    public int success() { return pick(0xff137333, 0xff166534, 0xff4ade80, 0xff86efac); }
    /**
     * Ripple values carry partial alpha for overlays; every other role here is fully opaque.
     */
    public int ripple() { return pick(0x1f000000, 0x33000000, 0x29ffffff, 0x40ffffff); }

    /** Glyph stroke width in pixels: 1.75dp, or 2.25dp in high contrast. */
    public float stroke() {
        // Density is read on each call. At density 3 this gives 5.25px normally and 6.75px in high
        // contrast.
        return (hc ? 2.25f : 1.75f) * context.getResources().getDisplayMetrics().density;
    }
}
