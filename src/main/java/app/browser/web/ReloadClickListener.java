/*
 * Click handler that reloads the floating browser's current page and does nothing while its web
 * view is null.
 */
package app.browser.web;

import android.view.View;

class ReloadClickListener implements View.OnClickListener {
    final FloatWebView floatWebView;

    ReloadClickListener(FloatWebView floatWebView) {
        this.floatWebView = floatWebView;
    }

    @Override
    public void onClick(View v) {
        if (floatWebView.webView != null) {
            floatWebView.webView.reload();
        }
    }
}
