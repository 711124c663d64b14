package app.browser;

import android.view.View;

import decoder.StringDecoder;

class LoadClickListener implements View.OnClickListener {

    final BrowserActivity browserActivity;

    LoadClickListener(BrowserActivity browserActivity) {
        this.browserActivity = browserActivity;
    }

    @Override
    public void onClick(View v) {
        browserActivity.websiteFrame.setVisibility(View.VISIBLE);
        browserActivity.welcomeWebView.loadUrl(StringDecoder.decode(""));
    }
}
