package app.browser;

import android.view.View;

import app.browser.util.AdManager2;

class ReloadAdClickListener implements View.OnClickListener {

    final BrowserActivity browserActivity;

    ReloadAdClickListener(BrowserActivity browserActivity) {
        this.browserActivity = browserActivity;
    }

    @Override
    public void onClick(View v) {
        browserActivity.activeWebView.reload();
        AdManager2.addRandomAd(browserActivity.hostActivity);
    }
}
