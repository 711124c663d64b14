/*
 * Dialog button handler that, whichever button is pressed, asks RewardVideoAdManager to add a
 * random ad for the browser's host activity, passing true as the first argument.
 */
package app.browser;

import android.content.DialogInterface;

import app.browser.util.RewardVideoAdManager;

class AdClickListener implements DialogInterface.OnClickListener {
    final BrowserActivity browserActivity;

    AdClickListener(BrowserActivity browserActivity) {
        this.browserActivity = browserActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        RewardVideoAdManager.addRandomAd(true, browserActivity.hostActivity);
    }
}
