/*
 * Click handler that opens the floating browser's search, passing it the web view's current URL.
 */
package app.browser.web;

import android.view.View;

class SearchClickListener implements View.OnClickListener {
    final FloatWebView floatWebView;

    SearchClickListener(FloatWebView floatWebView) {
        this.floatWebView = floatWebView;
    }

    @Override
    public void onClick(View v) {
        floatWebView.showSearch(floatWebView.webView.getUrl());
    }
}
