/*
 * Handles the positive button of a MessageDialog by calling its positive listener, if set, with
 * index 0, and then dismissing the dialog.
 */
package app.browser;

import android.view.View;

class SureClickListener implements View.OnClickListener {

    final MessageDialog dialog;

    SureClickListener(MessageDialog messageDialog) {
        dialog = messageDialog;
    }

    @Override
    public void onClick(View v) {
        // An exception from the listener is swallowed and leaves the dialog open.
        try {
            if (dialog.positiveListener != null) {
                dialog.positiveListener.onClick(dialog, 0);
            }
            dialog.dismiss();
        } catch (Exception e1) {

        }
    }
}
