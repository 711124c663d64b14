/*
 * Dialog button handler that ends the whole process with exit status zero whenever a button it is
 * attached to is clicked.
 */
package app.browser.util;

import android.content.DialogInterface;

class ExitClickListener implements DialogInterface.OnClickListener {
    final ExitPrompt owner;

    ExitClickListener(ExitPrompt owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        System.exit(0);
    }
}
