/*
 * Background check of a download URL: when isDownloadUrl returns false for the host activity and
 * URL, it posts DownloadFailedRunnable to the UI handler so the follow-up runs on the main thread.
 */
package app.browser;

class DownloadUrlCheckRunnable implements Runnable {

    final DownloadStartListener downloadStartListener;
    final String url;

    DownloadUrlCheckRunnable(DownloadStartListener downloadStartListener, String url) {
        this.downloadStartListener = downloadStartListener;
        this.url = url;
    }

    @Override
    public void run() {
        boolean handled = downloadStartListener.browserActivity.isDownloadUrl(downloadStartListener.browserActivity.hostActivity, url);
        if (!handled) {
            downloadStartListener.browserActivity.uiHandler.post(new DownloadFailedRunnable(this));
        }
    }
}
