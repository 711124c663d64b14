/*
 * Cancel button of the registration dialog. It finishes the given activity, so leaving
 * registration closes that screen.
 */
package app.browser.util;

import android.app.Activity;
import android.content.DialogInterface;

class RegisterCancelListener implements DialogInterface.OnClickListener {

    final Activity activity;

    RegisterCancelListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
