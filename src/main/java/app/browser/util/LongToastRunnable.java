/*
 * Shows a long toast with the held text when run, so other code can post a toast to a handler.
 */
package app.browser.util;

import android.content.Context;
import android.widget.Toast;

class LongToastRunnable implements Runnable {

    final Context context;
    final String text;

    LongToastRunnable(Context context, String text) {
        this.context = context;
        this.text = text;
    }

    @Override
    public void run() {
        Toast.makeText(context, text, Toast.LENGTH_LONG).show();
    }
}
