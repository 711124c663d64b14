package app.browser.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/** A main-thread handler that passes each message on to its callback. */
public class ActivityHandler extends Handler {

    final CaptureCallback callback;

    public ActivityHandler(CaptureCallback callback) {
        super(Looper.getMainLooper());
        this.callback = callback;
    }

    @Override
    public void handleMessage(Message msg) {
        callback.handleMsg(msg);
    }
}
