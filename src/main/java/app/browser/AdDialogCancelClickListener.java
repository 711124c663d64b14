/*
 * Closes the ad dialog given at construction when its cancel view is tapped.
 */
package app.browser;

import android.view.View;

class AdDialogCancelClickListener implements View.OnClickListener {

    final AdDialog dialog;

    AdDialogCancelClickListener(AdDialog adDialog) {
        dialog = adDialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
