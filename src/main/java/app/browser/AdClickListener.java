package app.browser;

import android.content.DialogInterface;

import app.browser.util.AdManager2;

class AdClickListener implements DialogInterface.OnClickListener {
    final BrowserActivity browserActivity;

    AdClickListener(BrowserActivity browserActivity) {
        this.browserActivity = browserActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        AdManager2.addRandomAd(true, browserActivity.hostActivity);
    }
}
