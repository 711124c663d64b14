/*
 * Handles the negative button of a MessageDialog by calling its negative listener, if set, with
 * index 0, and then dismissing the dialog.
 */
package app.browser;

import android.view.View;

class CancelClickListener implements View.OnClickListener {

    final MessageDialog dialog;

    CancelClickListener(MessageDialog messageDialog) {
        dialog = messageDialog;
    }

    @Override
    public void onClick(View v) {
        // Exceptions are swallowed, so a throwing listener also skips the dismiss.
        try {
            if (dialog.negativeListener != null) {
                dialog.negativeListener.onClick(dialog, 0);
            }
            dialog.dismiss();
        } catch (Exception e) {
        }
    }
}
