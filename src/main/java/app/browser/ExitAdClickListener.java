package app.browser;

import android.content.DialogInterface;

class ExitAdClickListener implements DialogInterface.OnClickListener {

    final BrowserActivity browserActivity;

    ExitAdClickListener(BrowserActivity browserActivity) {
        this.browserActivity = browserActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        browserActivity.finish();
    }
}
