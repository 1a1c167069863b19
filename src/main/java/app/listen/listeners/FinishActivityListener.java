package app.listen.listeners;

import android.view.View;

import app.tasks.BaseActivity;

import cn.teldaro.nekotoolx.activity.AccessibilityGuideActivity;
import cn.teldaro.nekotoolx.activity.SettingsAdvanceActivity;

import kotlin.jvm.internal.Intrinsics;

public final class FinishActivityListener implements View.OnClickListener {
    public final int action;
    public final BaseActivity owner;

    public FinishActivityListener(BaseActivity owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    public final void onClick(View unused) {
        // 根据 action 参数区分执行哪个页面的完成操作
        if (action == 0) {
            AccessibilityGuideActivity accessibilityGuide = (AccessibilityGuideActivity) this.owner;
            Intrinsics.checkNotNullParameter(accessibilityGuide, "this$0");
            accessibilityGuide.finish();
        } else {
            SettingsAdvanceActivity settingsAdvance = (SettingsAdvanceActivity) this.owner;
            Intrinsics.checkNotNullParameter(settingsAdvance, "this$0");
            settingsAdvance.finish();
        }
    }
}
