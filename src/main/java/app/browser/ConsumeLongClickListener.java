/*
 * Long-click listener that only returns true, marking every long click as handled so no default
 * long-press behaviour runs.
 */
package app.browser;

import android.view.View;

class ConsumeLongClickListener implements View.OnLongClickListener {

    final BrowserActivity browserActivity;

    ConsumeLongClickListener(BrowserActivity browserActivity) {
        this.browserActivity = browserActivity;
    }

    @Override
    public boolean onLongClick(View v) {
        return true;
    }
}
