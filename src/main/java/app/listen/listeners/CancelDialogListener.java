package app.listen.listeners;

import android.content.DialogInterface;

import cn.teldaro.nekotoolx.activity.SettingsActivity;

public final class CancelDialogListener implements DialogInterface.OnClickListener {


    public final void onClick(DialogInterface dialogInterface, int i) {
        int defaultValue = SettingsActivity.DEFAULT_VALUE;
        // cancel() rather than dismiss() also runs the dialog's cancel listener.
        dialogInterface.cancel();
    }
}
