/*
 * Dialog button handler that only dismisses the dialog it was clicked in; the stored
 * NetworkPromptTask is not read here.
 */
package app.browser;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {

    final NetworkPromptTask networkPromptTask;

    DismissDialogListener(NetworkPromptTask networkPromptTask) {
        this.networkPromptTask = networkPromptTask;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
