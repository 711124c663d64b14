/*
 * Routes the image source choice. Item 0 opens the system camera, item 1 opens the file chooser,
 * and any other index does nothing.
 */
package app.browser;

import android.content.DialogInterface;

class ImageSourceClickListener implements DialogInterface.OnClickListener {

    final BrowserActivity browser;

    ImageSourceClickListener(BrowserActivity browser) {
        this.browser = browser;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == 0) {
            browser.openSystemCamera();
        } else if (which == 1) {
            browser.openFileChooseProcess();
        }
    }
}
