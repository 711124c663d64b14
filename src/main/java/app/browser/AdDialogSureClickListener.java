/*
 * Handles the confirm click of an AdDialog by dismissing it first and then calling its positive
 * listener, if one is set, with button index 0.
 */
package app.browser;

import android.view.View;

class AdDialogSureClickListener implements View.OnClickListener {

    final AdDialog dialog;

    AdDialogSureClickListener(AdDialog adDialog) {
        dialog = adDialog;
    }

    @Override
    public void onClick(View v) {
        // Any exception from either step is swallowed.
        try {
            dialog.dismiss();
            if (dialog.positiveListener != null) {
                dialog.positiveListener.onClick(dialog, 0);
            }
        } catch (Exception e) {
        }
    }
}
