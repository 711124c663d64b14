/*
 * Negative button of a camera dialog. It only dismisses the dialog and does nothing else with the
 * camera click listener it holds.
 */
package app.browser;

import android.content.DialogInterface;

class CameraNegativeListener implements DialogInterface.OnClickListener {

    final CameraClickListener cameraClickListener;

    CameraNegativeListener(CameraClickListener cameraClickListener) {
        this.cameraClickListener = cameraClickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
