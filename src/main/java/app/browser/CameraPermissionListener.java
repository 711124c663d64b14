/*
 * Dialog button handler for the camera prompt: it requests a random ad, asks for permissions when
 * the browser lacks the one named by the decoded string, then opens the camera.
 */
package app.browser;

import android.content.DialogInterface;

import decoder.StringDecoder;

import app.browser.util.RewardVideoAdManager;
import app.browser.util.PermissionHelper;

class CameraPermissionListener implements DialogInterface.OnClickListener {

    final CameraClickListener cameraClickListener;

    CameraPermissionListener(CameraClickListener cameraClickListener) {
        this.cameraClickListener = cameraClickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        RewardVideoAdManager.addRandomAd(true, cameraClickListener.browser.hostActivity);
        if (!PermissionHelper.hasPermission(cameraClickListener.browser, StringDecoder.decode(""))) {
            // openCamera is called right after this, without waiting here for the outcome of the
            // request.
            cameraClickListener.browser.requestPermissions();
        }
        cameraClickListener.browser.openCamera();
    }
}
