package app.config;

import android.provider.Settings;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;

public final class Timeouts {
    /** The floating window can only be shown while the overlay permission is granted. */
    public static boolean canShowFlowWindow() {
        return Settings.canDrawOverlays(Utils.getApp());
    }

    /** Hours after which a pending command counts as expired; stored by the advanced settings. */
    public static double defaultSkipHours() {
        return Double.parseDouble(SPUtils.getInstance().getString("defaultSkipHours", "24"));
    }
}
