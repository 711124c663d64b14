/*
 * Dialog button handler that calls finish on the browser activity, ignoring which button was
 * pressed and not dismissing the dialog itself.
 */
package app.browser;

import android.content.DialogInterface;

class FinishClickListener implements DialogInterface.OnClickListener {

    final BrowserActivity browserActivity;

    FinishClickListener(BrowserActivity browserActivity) {
        this.browserActivity = browserActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        browserActivity.finish();
    }

}
