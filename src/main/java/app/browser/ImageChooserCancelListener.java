/*
 * When the image source dialog is cancelled, tells the activity to release its pending upload.
 */
package app.browser;

import android.content.DialogInterface;

class ImageChooserCancelListener implements DialogInterface.OnCancelListener {

    final BrowserActivity browser;

    ImageChooserCancelListener(BrowserActivity browser) {
        this.browser = browser;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        browser.releaseUpload();
    }
}
