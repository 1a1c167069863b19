/*
 * Checks the dialog's trimmed text as a positive, finite hour count and stores it under the
 * defaultSkipHours key that Timeouts.defaultSkipHours parses. It then refreshes the activity and
 * closes the dialog.
 */
package app.listen.listeners;

import app.dialog.ActionDialog;

import cn.teldaro.nekotoolx.activity.SettingsAdvanceActivity;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;

/** Saves the expired-command hours typed into the dialog; an empty or bad number is refused. */
public final class DialogInputCallback implements ActionDialog.Action {
    public final ActionDialog.Builder builder;
    public final SettingsAdvanceActivity activity;
    public final int action;

    public DialogInputCallback(ActionDialog.Builder builder, SettingsAdvanceActivity activity, int action) {
        this.builder = builder;
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onClick(ActionDialog dialog, int index) {
        String input = dialog.getInput().getText().toString().trim();
        double hours;
        try {
            hours = Double.parseDouble(input);
        } catch (NumberFormatException e) {
            // Unparsable text, such as "abc" or an empty field, becomes -1 here and so is rejected
            // like a non-positive value.
            hours = -1;
        }
        // !(hours > 0) also catches NaN, which parseDouble accepts from "NaN"; "Infinity" or
        // "1e400" parse to infinity and are refused separately, and the dialog stays open.
        if (!(hours > 0) || Double.isInfinite(hours)) {
            ToastUtils.showShort("请输入有效的小时数");
            return;
        }
        SPUtils.getInstance().put("defaultSkipHours", SettingsAdvanceActivity.formatHours(hours), false);
        activity.showSkipHours();
        ToastUtils.showShort("保存成功");
        dialog.dismiss();
    }
}
