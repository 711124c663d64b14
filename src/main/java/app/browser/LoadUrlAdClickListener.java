package app.browser;

import android.view.View;

import app.browser.util.AdManager2;

class LoadUrlAdClickListener implements View.OnClickListener {

    final BrowserActivity browserActivity;

    LoadUrlAdClickListener(BrowserActivity browserActivity) {
        this.browserActivity = browserActivity;
    }

    @Override
    public void onClick(View v) {
        if (browserActivity.activeWebView != null) {
            browserActivity.activeWebView.loadUrl(browserActivity.homeUrl);
        }
        AdManager2.addRandomAd(browserActivity.hostActivity);
    }
}
