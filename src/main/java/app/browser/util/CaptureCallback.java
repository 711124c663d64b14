package app.browser.util;

import android.os.Message;

/** Receives the messages an {@link ActivityHandler} gets. */
public interface CaptureCallback {
    void handleMsg(Message msg);
}
