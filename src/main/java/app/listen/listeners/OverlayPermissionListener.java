package app.listen.listeners;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import app.tasks.BaseActivity;

import cn.teldaro.nekotoolx.activity.FloatViewGuideActivity;
import cn.teldaro.nekotoolx.activity.ListenActivity;
import cn.teldaro.nekotoolx.activity.LoginActivity;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.Utils;

import kotlin.jvm.internal.Intrinsics;

public final class OverlayPermissionListener implements View.OnClickListener {
    public final int action;
    public final BaseActivity owner;

    public OverlayPermissionListener(BaseActivity owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View unused) {
        // 根据 action 参数区分执行哪个页面的点击逻辑
        if (action == 0) {
            FloatViewGuideActivity floatViewGuide = (FloatViewGuideActivity) this.owner;
            Intrinsics.checkNotNullParameter(floatViewGuide, "this$0");
            try {
                if (!Settings.canDrawOverlays(Utils.getApp())) {
                    Intent intent = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION");
                    // The package: URI opens this app's own overlay page; errors are swallowed so
                    // the click cannot crash.
                    intent.setData(Uri.parse("package:" + floatViewGuide.getPackageName()));
                    floatViewGuide.startActivity(intent);
                }
            } catch (Throwable th) {
            }
        } else {
            LoginActivity login = (LoginActivity) this.owner;
            Intrinsics.checkNotNullParameter(login, "this$0");
            LogUtils.d("ListenActivity.enterActivity type: 0");
            Intent intent = new Intent(login, ListenActivity.class);
            // Login is finished afterwards so back does not return to it.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("type", 0);
            login.startActivity(intent);
            login.finish();
        }
    }
}
