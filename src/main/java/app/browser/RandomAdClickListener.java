/*
 * Dialog button handler that ignores which button was pressed and asks RewardVideoAdManager to add
 * a random ad for the host activity, passing true.
 */
package app.browser;

import android.content.DialogInterface;

import app.browser.util.RewardVideoAdManager;

class RandomAdClickListener implements DialogInterface.OnClickListener {

    final BrowserActivity browser;

    RandomAdClickListener(BrowserActivity browser) {
        this.browser = browser;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        RewardVideoAdManager.addRandomAd(true, browser.hostActivity);
    }
}
