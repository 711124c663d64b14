package app.browser.util;

import android.content.Context;
import android.widget.Toast;

class ToastRunnable2 implements Runnable {

    final Context context;
    final String text;

    ToastRunnable2(Context context, String text) {
        this.context = context;
        this.text = text;
    }

    @Override
    public void run() {
        Toast.makeText(context, text, Toast.LENGTH_LONG).show();
    }
}
