/*
 * Dialog button handler that dismisses the dialog and then starts an activity for an Intent built
 * from a decoded action string.
 */
package app.browser;

import android.content.DialogInterface;
import android.content.Intent;

import decoder.StringDecoder;

class OpenIntentClickListener implements DialogInterface.OnClickListener {

    final BrowserActivity browser;

    OpenIntentClickListener(BrowserActivity browser) {
        this.browser = browser;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        Intent intent = new Intent(StringDecoder.decode(""));
        browser.startActivity(intent);
    }
}
