/*
 * Gives the touched view focus on finger down or up when it lacks focus, then returns false so the
 * view still handles the touch normally.
 */
package app.browser.util;

import android.view.MotionEvent;
import android.view.View;

class WebTouchListener implements View.OnTouchListener {
    final SettingsWebView webView;

    WebTouchListener(SettingsWebView webView) {
        this.webView = webView;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int action = event.getAction();
        if ((action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_UP) && !v.hasFocus()) {
            v.requestFocus();
        }
        return false;
    }
}
