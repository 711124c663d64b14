/*
 * WebView download callback that ignores every argument except the URL and hands it to
 * DownloadUrlCheckRunnable on the ThreadUtils pool, so the check runs off the calling thread.
 */
package app.browser;

import com.tencent.smtt.sdk.DownloadListener;

import app.browser.util.ThreadUtils;

class DownloadStartListener implements DownloadListener {

    final BrowserActivity browserActivity;

    DownloadStartListener(BrowserActivity browserActivity) {
        this.browserActivity = browserActivity;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        ThreadUtils.getThreadProxyPool().execute(new DownloadUrlCheckRunnable(this, url));
    }

}
