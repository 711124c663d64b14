/*
 * Probes whether a camera can be opened by trying Camera.open(). Any exception gives false, and a
 * camera that did open is released right away.
 */
package app.scanner.activity;

import android.hardware.Camera;

public class CameraUtils {
    public static boolean isCameraCanUse() {
        boolean canUse = false;
        Camera camera = null;
        try {
            camera = Camera.open();
            canUse = true;
        } catch (Exception e) {
        }
        if (canUse && camera != null) {
            camera.release();
        }
        return canUse;
    }
}
