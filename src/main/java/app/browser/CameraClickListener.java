/*
 * On click, asks for the permission in the array when running on Android 6.0 or later and it is
 * not yet granted. Then, if ads are on in config, it shows a MessageDialog whose buttons go to the
 * camera listeners; otherwise it opens the camera directly.
 */
package app.browser;

import android.os.Build;
import android.view.View;

import decoder.StringDecoder;

import app.browser.util.PermissionUtils;

class CameraClickListener implements View.OnClickListener {

    final BrowserActivity browser;

    CameraClickListener(BrowserActivity browser) {
        this.browser = browser;
    }

    @Override
    public void onClick(View v) {
        String Permisions[] = {
                StringDecoder.decode(""),
        };
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!PermissionUtils.hasPermissions(browser, Permisions)) {
                // The permission request is asynchronous with request code 100, so the dialog or
                // camera step below runs without waiting for the user's answer.
                PermissionUtils.requestPermissions(browser, Permisions, 100);
            }
        }
        if (AppConfig.replaceflag_IS_SHOW_AD) {
            new MessageDialog(browser).setTitleEx(browser.hostActivity.getString(R.string.dhcagieeebi))
                    .setMessageEx(browser.getString(R.string.badghebbean))
                    .setPositiveButton(browser.hostActivity.getString(R.string.fffccefcecd), new CameraPermissionListener(this))
                    .setNegativeButton(browser.hostActivity.getString(R.string.bgcabfidedb), new CameraNegativeListener(this)
                    )
                    .show();
        } else {
            browser.openCamera();
        }
    }
}
