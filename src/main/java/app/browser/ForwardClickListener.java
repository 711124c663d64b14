/*
 * Moves the active web view forward in its history; with no active view, or nothing ahead, the
 * click does nothing.
 */
package app.browser;

import android.view.View;

class ForwardClickListener implements View.OnClickListener {

    final BrowserActivity browser;

    ForwardClickListener(BrowserActivity browser) {
        this.browser = browser;
    }

    @Override
    public void onClick(View v) {
        if (browser.activeWebView != null) {
            if (browser.activeWebView.canGoForward()) {
                browser.activeWebView.goForward();
            }
        }
    }
}
