package app.listen.listeners;

import app.dialog.ActionDialog;

import cn.teldaro.nekotoolx.activity.SettingsAdvanceActivity;

public final class DismissAction implements ActionDialog.Action {
    public final int action;

    public DismissAction(int action) {
        this.action = action;
    }

    @Override
    public final void onClick(ActionDialog dialog, int index) {
        int defaultValue = SettingsAdvanceActivity.DEFAULT_VALUE;
        dialog.dismiss();
    }
}
