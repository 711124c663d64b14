package app.browser;

class BlobDownloadRunnable implements Runnable {

    final BrowserActivity browser;
    final String payload;

    BlobDownloadRunnable(BrowserActivity surlt, String payload) {
        browser = surlt;
        this.payload = payload;
    }

    @Override
    public void run() {
        browser.activeWebView.loadUrl(payload);
    }
}
