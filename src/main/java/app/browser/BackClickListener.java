package app.browser;

import android.view.View;

class BackClickListener implements View.OnClickListener {

    final BrowserActivity browser;

    BackClickListener(BrowserActivity surlt) {
        browser = surlt;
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
