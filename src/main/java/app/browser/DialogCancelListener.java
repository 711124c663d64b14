/*
 * Cancels the clicked dialog; MessageDialog.showCommonMessage uses it for its only button.
 */
package app.browser;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
