package app.listen.listeners;

import android.content.Context;
import android.content.Intent;
import android.widget.CompoundButton;

import app.config.Timeouts;
import app.floatwin.FloatWindowHelper;
import app.prefs.PrefStore;
import app.wework2.Settings2;

import cn.teldaro.nekotoolx.activity.AccessibilityGuideActivity;
import cn.teldaro.nekotoolx.activity.SettingsActivity;
import cn.teldaro.nekotoolx.activity.SettingsAdvanceActivity;

import java.util.Map;

import org.yameida.floatwindow.DefaultFloatService;

/**
 * action picks the switch: 0 guide opt-out, 1 notification auto-close, 2 float window, anything
 * else group QR code.
 */
public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int action;

    public CheckedChangeListener(int action) {
        this.action = action;
    }


    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // 根据 action 参数区分执行哪个页面的开关逻辑
        if (action == 0) {
            int unusedFlag = AccessibilityGuideActivity.unusedFlag;
            PrefStore.instance().putBoolean("not_show_accessibility_guide", isChecked, false);
        } else if (action == 1) {
            int defaultValue = SettingsActivity.DEFAULT_VALUE;
            Map<String, Integer> entries = Timeouts.settingsMap;
            PrefStore.instance().putBoolean("autoCloseNewMessageNotice", isChecked, false);
            com.blankj.utilcode.util.b_2.g("自动关闭微信消息通知开关变更: " + isChecked);
        } else if (action == 2) {
            int defaultValue = SettingsActivity.DEFAULT_VALUE;
            com.blankj.utilcode.util.b_2.g("sw_show_flow_window onCheckedChanged: " + isChecked);
            Map<String, Integer> entries = Timeouts.settingsMap;
            // The preference is saved before canShowFlowWindow is checked, so it can read true
            // while no window is shown.
            PrefStore.instance().putBoolean("showFlowWindow", isChecked, false);
            if (isChecked) {
                com.blankj.utilcode.util.b_2.a("FloatWindowHelper.showWindow()");
                if (!Timeouts.canShowFlowWindow()) {
                    com.blankj.utilcode.util.b_2.a("showFlowWindow is false");
                } else {
                    FloatWindowHelper.startService(new Intent(FloatWindowHelper.context, DefaultFloatService.class));
                    Context context = com.blankj.utilcode.util.i_2.a();
                    // Flag 1 is BIND_AUTO_CREATE, so binding creates the service if needed.
                    Settings2.bound = context.bindService(new Intent(context, DefaultFloatService.class), Settings2.connection, 1);
                }
            } else {
                com.blankj.utilcode.util.b_2.a("FloatWindowHelper.hideWindow()");
                // Hiding goes through the same service with a hide extra instead of stopping it.
                FloatWindowHelper.startService(new Intent(FloatWindowHelper.context, DefaultFloatService.class).putExtra("hide", true));
                // Only a bound connection is unbound; Android throws IllegalArgumentException for an
                // unregistered one.
                if (Settings2.bound) {
                    Settings2.bound = false;
                    com.blankj.utilcode.util.i_2.a().unbindService(Settings2.connection);
                }
            }
        } else {
            int defaultValue = SettingsAdvanceActivity.DEFAULT_VALUE;
            com.blankj.utilcode.util.b_2.g("sw_qr_code onCheckedChanged: " + isChecked);
            Map<String, Integer> entries = Timeouts.settingsMap;
            PrefStore.instance().putBoolean("groupQrCode", isChecked, false);
        }
    }
}
