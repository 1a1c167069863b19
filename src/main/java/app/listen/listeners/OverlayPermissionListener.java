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
            FloatViewGuideActivity this$02 = (FloatViewGuideActivity) this.owner;
            int i2 = FloatViewGuideActivity.unusedFlag;
            Intrinsics.checkNotNullParameter(this$02, "this$0");
            try {
                if (!Settings.canDrawOverlays(Utils.getApp())) {
                    Intent intent = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION");
                    // The package: URI opens this app's own overlay page; errors are swallowed so
                    // the click cannot crash.
                    intent.setData(Uri.parse("package:" + this$02.getPackageName()));
                    this$02.startActivity(intent);
                }
            } catch (Throwable th) {
            }
        } else {
            LoginActivity this$01 = (LoginActivity) this.owner;
            int unusedFlag = LoginActivity.unusedFlag;
            Intrinsics.checkNotNullParameter(this$01, "this$0");
            LogUtils.d("ListenActivity.enterActivity type: 0");
            Intent intent = new Intent(this$01, ListenActivity.class);
            // 268435456 is FLAG_ACTIVITY_NEW_TASK; login is finished afterwards so back does not
            // return to it.
            intent.setFlags(268435456);
            intent.putExtra("type", 0);
            this$01.startActivity(intent);
            this$01.finish();
        }
    }
}
