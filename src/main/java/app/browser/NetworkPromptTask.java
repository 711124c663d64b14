/*
 * When run, shows a Download confirmation dialog with the URL as its message. Both buttons get
 * this task, so they can read its browser, context and address.
 */
package app.browser;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

class NetworkPromptTask implements Runnable {

    final BrowserActivity browser;
    final Context context;
    final String addressForOtherApp;

    NetworkPromptTask(BrowserActivity browser, Context context, String url) {
        this.browser = browser;
        this.context = context;
        addressForOtherApp = url;
    }

    @Override
    public void run() {
        new AlertDialog.Builder(context).setTitle("Download")
                .setMessage(addressForOtherApp)
                .setPositiveButton("Download", new StartDownloadClickListener(this))
                .setNegativeButton("Cancel", new DismissClickListener(this))
                .show();
    }
}
