package app.wework2;

import android.content.ComponentName;
import android.content.Context;
import android.provider.Settings;

import cn.teldaro.nekotoolx.service.AutomationAccessibilityService;
import com.blankj.utilcode.util.Utils;

public final class AccessibilityStatusChecker {
    /** Whether this app's accessibility service is switched on in the system settings. */
    public static boolean isAccessibilityEnabled() {
        Context context = Utils.getApp();
        String enabled = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
        if (enabled == null) {
            return false;
        }
        ComponentName own = new ComponentName(context, AutomationAccessibilityService.class);
        for (String service : enabled.split(":")) {
            if (own.equals(ComponentName.unflattenFromString(service))) {
                return true;
            }
        }
        return false;
    }
}
