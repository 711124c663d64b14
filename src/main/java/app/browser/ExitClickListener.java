/*
 * Exit button handler that passes the request to the activity's exit method.
 */
package app.browser;

import android.view.View;

class ExitClickListener implements View.OnClickListener {

    final BrowserActivity browser;

    ExitClickListener(BrowserActivity browser) {
        this.browser = browser;
    }

    @Override
    public void onClick(View v) {
        browser.exit();
    }
}
