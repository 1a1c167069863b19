/*
 * Dialog action whose click handler only dismisses the dialog it receives, whatever index was
 * clicked.
 */
package app.listen.listeners;

import app.dialog.ActionDialog;

public final class DismissAction implements ActionDialog.Action {
    public final int action;

    public DismissAction(int action) {
        this.action = action;
    }

    @Override
    public final void onClick(ActionDialog dialog, int index) {
        dialog.dismiss();
    }
}
