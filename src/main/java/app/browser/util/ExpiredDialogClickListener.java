/*
 * Button of the expiry dialog. Any press opens the registration dialog with the tips text and
 * secret this listener was built with.
 */
package app.browser.util;

import android.app.Activity;
import android.content.DialogInterface;

class ExpiredDialogClickListener implements DialogInterface.OnClickListener {

    final Activity activity;
    final String registerTips;
    final String secret;

    ExpiredDialogClickListener(Activity activity, String registerTips, String secret) {
        this.activity = activity;
        this.registerTips = registerTips;
        this.secret = secret;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        RegisterDialog.showRegister(activity, registerTips, secret);
    }
}
