/*
 * Positive button of the permission prompt. It closes the dialog, then asks the system for one
 * permission named through StringDecoder; the answer returns to the activity under
 * REQUEST_PERMISSION.
 */
package app.browser;

import android.content.DialogInterface;

import androidx.core.app.ActivityCompat;

import decoder.StringDecoder;

class RequestPermissionListener implements DialogInterface.OnClickListener {

    final BrowserActivity browser;

    RequestPermissionListener(BrowserActivity browser) {
        this.browser = browser;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        ActivityCompat.requestPermissions(browser, new String[]{StringDecoder.decode("")},
                BrowserActivity.REQUEST_PERMISSION);
    }
}
