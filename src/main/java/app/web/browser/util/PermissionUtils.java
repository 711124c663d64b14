package app.web.browser.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;

import app.browser.util.ResultCallback;

public class PermissionUtils {

    static final int REQUEST_CODE = 1001;

    // the callback waiting for the user's answer to the last request
    private static ResultCallback pendingCallback;

    /**
     * Answers callback with Boolean true at once when every permission is granted; otherwise asks the user
     * and answers when the activity hands the result on to onRequestPermissionsResult.
     */
    public static void requestPermissions(Context context, ResultCallback callback, String... permissions) {
        if (app.browser.util.PermissionUtils.hasPermissions(context, permissions)) {
            callback.onResult(true);
            return;
        }
        pendingCallback = callback;
        ActivityCompat.requestPermissions((Activity) context, permissions, REQUEST_CODE);
    }

    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CODE || pendingCallback == null) {
            return;
        }
        ResultCallback callback = pendingCallback;
        pendingCallback = null;
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        callback.onResult(granted);
    }
}
