/*
 * Positive button of the dialog built by VersionCheckDialog.offerUpdate: it calls the activity's
 * down method with apkUrl, so the activity must be a BrowserActivity or the cast throws.
 */
package app.browser.util;

import android.app.Activity;
import android.content.DialogInterface;

import app.browser.BrowserActivity;

class UpdateClickListener implements DialogInterface.OnClickListener {

    final Activity activity;
    final String apkUrl;

    UpdateClickListener(Activity activity, String apkUrl) {
        this.activity = activity;
        this.apkUrl = apkUrl;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ((BrowserActivity) activity).down(apkUrl);
    }
}
