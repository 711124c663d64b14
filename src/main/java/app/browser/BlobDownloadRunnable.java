/*
 * Loads the held payload string as a URL in the activity's active web view when run.
 */
package app.browser;

class BlobDownloadRunnable implements Runnable {

    final BrowserActivity browser;
    final String payload;

    BlobDownloadRunnable(BrowserActivity browser, String payload) {
        this.browser = browser;
        this.payload = payload;
    }

    @Override
    public void run() {
        browser.activeWebView.loadUrl(payload);
    }
}
