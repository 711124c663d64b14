package app.browser;

import android.content.DialogInterface;

import app.browser.util.AdManager2;

class RandomAdClickListener implements DialogInterface.OnClickListener {

    final BrowserActivity browser;

    RandomAdClickListener(BrowserActivity browser) {
        this.browser = browser;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        AdManager2.addRandomAd(true, browser.hostActivity);
    }
}
