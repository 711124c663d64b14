/*
 * Handles agreement on the laws screen. It stores a setting through ConfigLoader, then asks the
 * activity for permissions, hides the laws layout and moves on with jump().
 */
package app.browser;

import android.view.View;

import decoder.StringDecoder;

import app.browser.util.ConfigLoader;

class AgreeClickListener implements View.OnClickListener {

    final BrowserActivity browser;

    AgreeClickListener(BrowserActivity browser) {
        this.browser = browser;
    }

    @Override
    public void onClick(View v) {
        ConfigLoader.setConfig(browser, StringDecoder.decode(""), StringDecoder.decode(""));
        browser.givePermissionEx();
        browser.lawsLayout.setVisibility(View.GONE);
        browser.jump();
    }
}
