/*
 * View click handler that reloads the active WebView and then requests a random ad for the host
 * activity.
 */
package app.browser;

import android.view.View;

import app.browser.util.RewardVideoAdManager;

class ReloadAdClickListener implements View.OnClickListener {

    final BrowserActivity browserActivity;

    ReloadAdClickListener(BrowserActivity browserActivity) {
        this.browserActivity = browserActivity;
    }

    @Override
    public void onClick(View v) {
        // Unlike LoadUrlAdClickListener there is no null check, so activeWebView must be set
        // before this is clicked.
        browserActivity.activeWebView.reload();
        RewardVideoAdManager.addRandomAd(browserActivity.hostActivity);
    }
}
