package app.scanner.activity;

import android.hardware.Camera;

public class CameraUtils {
    public static boolean isCameraCanUse() {
        boolean canUse = false;
        Camera mCamera = null;
        try {
            mCamera = Camera.open();
            canUse = true;
        } catch (Exception e) {
        }
        if (canUse && mCamera != null) {
            mCamera.release();
        }
        return canUse;
    }
}
