/*
 * Makes the website frame visible and loads an address from StringDecoder into the welcome web
 * view.
 */
package app.browser;

import android.view.View;

import decoder.StringDecoder;

class ShowLawsClickListener implements View.OnClickListener {

    final BrowserActivity browserActivity;

    ShowLawsClickListener(BrowserActivity browserActivity) {
        this.browserActivity = browserActivity;
    }

    @Override
    public void onClick(View v) {
        browserActivity.websiteFrame.setVisibility(View.VISIBLE);
        browserActivity.welcomeWebView.loadUrl(StringDecoder.decode(""));
    }
}
