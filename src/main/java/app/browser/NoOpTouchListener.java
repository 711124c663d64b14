/*
 * Returns false for every touch event, so touches are never consumed and the view handles them as
 * usual.
 */
package app.browser;

import android.view.MotionEvent;
import android.view.View;

class NoOpTouchListener implements View.OnTouchListener {

    final BrowserActivity browserActivity;

    NoOpTouchListener(BrowserActivity browserActivity) {
        this.browserActivity = browserActivity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }
}
