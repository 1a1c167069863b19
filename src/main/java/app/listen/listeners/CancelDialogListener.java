package app.listen.listeners;

import android.content.DialogInterface;

public final class CancelDialogListener implements DialogInterface.OnClickListener {


    public final void onClick(DialogInterface dialogInterface, int which) {
        // cancel() rather than dismiss() also runs the dialog's cancel listener.
        dialogInterface.cancel();
    }
}
