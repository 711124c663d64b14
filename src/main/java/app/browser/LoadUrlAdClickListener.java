/*
 * View click handler that loads the browser's home URL in the active WebView, skipped when there
 * is none, and then requests a random ad for the host activity either way.
 */
package app.browser;

import android.view.View;

import app.browser.util.RewardVideoAdManager;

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
        RewardVideoAdManager.addRandomAd(browserActivity.hostActivity);
    }
}
