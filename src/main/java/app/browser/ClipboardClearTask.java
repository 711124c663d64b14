/*
 * Runnable that clears the browser's clipboard and then reposts itself on the same handler,
 * repeating every 2000 ms until it is removed from that handler.
 */
package app.browser;

import android.os.Handler;

class ClipboardClearTask implements Runnable {

    final BrowserActivity browserActivity;
    final Handler handler;

    ClipboardClearTask(BrowserActivity browserActivity, Handler handler) {
        this.browserActivity = browserActivity;
        this.handler = handler;
    }

    @Override
    public void run() {
        browserActivity.clearClipboard();
        handler.postDelayed(this, 2000L);
    }
}
