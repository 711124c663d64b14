/*
 * Cancel button of the permission prompt. It dismisses the dialog without asking for any
 * permission.
 */
package app.browser;

import android.content.DialogInterface;

class CancelPermissionListener implements DialogInterface.OnClickListener {

    final BrowserActivity browser;

    CancelPermissionListener(BrowserActivity browser) {
        this.browser = browser;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
