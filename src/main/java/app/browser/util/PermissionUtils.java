/*
 * Checks and requests runtime permissions for a whole list.
 */
package app.browser.util;

import android.app.Activity;
import android.content.Context;

import androidx.core.app.ActivityCompat;

public class PermissionUtils {

    /**
     * Stops at the first permission that is missing. An empty array gives true.
     */
    public static boolean hasPermissions(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (!PermissionHelper.hasPermission(context, permission)) {
                return false;
            }
        }
        return true;
    }

    /**
     * The answer arrives in the activity's onRequestPermissionsResult under requestCode.
     */
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
