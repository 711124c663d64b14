/*
 * Shows a short toast of the given text when run; ToastUtils passes it to UiUtils.runInMainThread
 * so it runs on the main thread.
 */
package app.browser.util;

import android.content.Context;
import android.widget.Toast;

class ToastRunnable implements Runnable {

    final Context context;
    final String text;

    ToastRunnable(Context context, String text) {
        this.context = context;
        this.text = text;
    }

    @Override
    public void run() {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
