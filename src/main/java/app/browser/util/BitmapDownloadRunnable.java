/*
 * Turns a web image address into a bitmap and saves it to the gallery with the given message code.
 * Data URLs are decoded in place, and other addresses are fetched through WebImageUtils.
 */
package app.browser.util;

import android.app.Activity;
import android.graphics.Bitmap;

class BitmapDownloadRunnable implements Runnable {

    final String url;
    final Activity activity;
    final int messageWhat;

    BitmapDownloadRunnable(String url, Activity activity, int messageWhat) {
        this.url = url;
        this.activity = activity;
        this.messageWhat = messageWhat;
    }

    @Override
    public void run() {
        Bitmap bitmap;
        // If a data URL has no comma, indexOf returns -1, so the whole URL is decoded.
        if (url.startsWith("data:")) {
            // data:image/...;base64,<data>
            bitmap = WebImageUtils.base64ToBitmap(url.substring(url.indexOf(',') + 1));
        } else {
            bitmap = WebImageUtils.getBitmap(activity, url);
        }
        // When no bitmap comes back, nothing is saved or reported.
        if (bitmap != null) {
            WebImageUtils.saveToSystemGallery(activity, bitmap, messageWhat);
        }
    }
}
