/*
 * Steps the active page back one history entry. Nothing happens when no page is active or the page
 * has no back history.
 */
package app.browser;

import android.view.View;

class BackClickListener implements View.OnClickListener {

    final BrowserActivity browser;

    BackClickListener(BrowserActivity browser) {
        this.browser = browser;
    }

    @Override
    public void onClick(View v) {
        if (browser.activeWebView != null) {
            if (browser.activeWebView.canGoBack()) {
                browser.activeWebView.goBack();
            }
        }
    }
}
