/*
 * Handles two browser messages. A what of 0 loads a URL built around the current retry count into
 * the active web view and then advances the count; a what of 1 reruns the browser's init. Other
 * values only reach the base handler.
 */
package app.browser;

import android.os.Handler;
import android.os.Message;

import decoder.StringDecoder;

class UrlRefreshHandler extends Handler {

    final BrowserActivity browser;

    UrlRefreshHandler(BrowserActivity browser) {
        this.browser = browser;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                // Nothing is loaded or counted until a page has loaded.
                if (!browser.pageLoaded) {
                    return;
                }
                String url = StringDecoder.decode("") + Integer.toString(browser.retryCount) + StringDecoder.decode("");
                if (browser.activeWebView != null) {
                    browser.activeWebView.loadUrl(url);
                }
                // The count advances even with no active web view, so the next load uses the next
                // number, for example 3 and then 4.
                browser.retryCount++;
                break;

            case 1: {
                browser.init();
                break;
            }
        }
        super.handleMessage(msg);
    }
}
