/*
 * Shows the held dialog again when run, as happens after a wrong registration code.
 */
package app.browser.util;

import android.app.Dialog;

class DialogShowRunnable implements Runnable {

    final Dialog dialog;

    DialogShowRunnable(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        dialog.show();
    }
}
