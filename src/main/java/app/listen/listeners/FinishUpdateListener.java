package app.listen.listeners;

import android.content.DialogInterface;

import cn.teldaro.nekotoolx.activity.AppUpdateActivity;

import kotlin.jvm.internal.Intrinsics;

public final class FinishUpdateListener implements DialogInterface.OnClickListener {
    public final AppUpdateActivity activity;

    public FinishUpdateListener(AppUpdateActivity activity) {
        this.activity = activity;
    }

    /**
     * Finishes the update screen whichever button was pressed; the dialog and button index are not
     * used.
     */
    public final void onClick(DialogInterface dialogInterface, int which) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.finish();
    }
}
