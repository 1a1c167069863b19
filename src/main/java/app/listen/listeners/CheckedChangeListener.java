package app.listen.listeners;

import android.content.Context;
import android.content.Intent;
import android.widget.CompoundButton;

import app.config.Timeouts;
import app.floatwin.FloatWindowHelper;
import app.wework2.Settings2;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;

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
            SPUtils.getInstance().put("not_show_accessibility_guide", isChecked, false);
        } else if (action == 1) {
            SPUtils.getInstance().put("autoCloseNewMessageNotice", isChecked, false);
            LogUtils.i("自动关闭微信消息通知开关变更: " + isChecked);
        } else if (action == 2) {
            LogUtils.i("sw_show_flow_window onCheckedChanged: " + isChecked);
            // The preference is saved before canShowFlowWindow is checked, so it can read true
            // while no window is shown.
            SPUtils.getInstance().put("showFlowWindow", isChecked, false);
            if (isChecked) {
                LogUtils.d("FloatWindowHelper.showWindow()");
                if (!Timeouts.canShowFlowWindow()) {
                    LogUtils.d("showFlowWindow is false");
                } else {
                    FloatWindowHelper.startService(new Intent(FloatWindowHelper.context, DefaultFloatService.class));
                    Context context = Utils.getApp();
                    // Binding creates the service if needed.
                    Settings2.bound = context.bindService(new Intent(context, DefaultFloatService.class), Settings2.connection, Context.BIND_AUTO_CREATE);
                }
            } else {
                LogUtils.d("FloatWindowHelper.hideWindow()");
                // Hiding goes through the same service with a hide extra instead of stopping it.
                FloatWindowHelper.startService(new Intent(FloatWindowHelper.context, DefaultFloatService.class).putExtra("hide", true));
                // Only a bound connection is unbound; Android throws IllegalArgumentException for an
                // unregistered one.
                if (Settings2.bound) {
                    Settings2.bound = false;
                    Utils.getApp().unbindService(Settings2.connection);
                }
            }
        } else {
            LogUtils.i("sw_qr_code onCheckedChanged: " + isChecked);
            SPUtils.getInstance().put("groupQrCode", isChecked, false);
        }
    }
}
