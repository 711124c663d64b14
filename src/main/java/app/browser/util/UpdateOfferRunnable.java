/*
 * Carries the activity and apk address from VersionCheckTask's pool thread onto the UI thread,
 * where it opens VersionCheckDialog.offerUpdate.
 */
package app.browser.util;

import android.app.Activity;

class UpdateOfferRunnable implements Runnable {

    final Activity activity;
    final String apkUrl;

    UpdateOfferRunnable(Activity activity, String apkUrl) {
        this.activity = activity;
        this.apkUrl = apkUrl;
    }

    @Override
    public void run() {
        VersionCheckDialog.offerUpdate(activity, apkUrl);
    }
}
