package app.listen.listeners;

import android.content.DialogInterface;

public final class NoOpDialogListener implements DialogInterface.OnClickListener {
    /**
     * Does no work; for buttons that need a listener but no action.
     */
    public final void onClick(DialogInterface dialogInterface, int which) {
    }
}
