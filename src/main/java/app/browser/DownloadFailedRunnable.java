/*
 * Shows a short toast with the URL that failed to download. It gets the activity through the check
 * runnable's download-start listener, so it can run as a posted task.
 */
package app.browser;

import android.widget.Toast;

class DownloadFailedRunnable implements Runnable {

    final DownloadUrlCheckRunnable downloadUrlCheckRunnable;

    DownloadFailedRunnable(DownloadUrlCheckRunnable downloadUrlCheckRunnable) {
        this.downloadUrlCheckRunnable = downloadUrlCheckRunnable;
    }

    @Override
    public void run() {
        Toast.makeText(downloadUrlCheckRunnable.downloadStartListener.browserActivity,
                "Download failed: " + downloadUrlCheckRunnable.url, Toast.LENGTH_SHORT).show();
    }
}
