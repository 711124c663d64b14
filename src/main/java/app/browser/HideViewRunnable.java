/*
 * Hides the browser's download panel when run. It reaches the panel through the progress
 * listener's download click, so it can be posted as a task.
 */
package app.browser;

import android.view.View;

class HideViewRunnable implements Runnable {

    final DownloadProgressListener downloadProgressListener;

    HideViewRunnable(DownloadProgressListener downloadProgressListener) {
        this.downloadProgressListener = downloadProgressListener;
    }

    @Override
    public void run() {
        downloadProgressListener.downloadClick.browser.downloadPanel.setVisibility(View.GONE);
    }
}
