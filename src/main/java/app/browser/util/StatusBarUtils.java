/*
 * Reads the status bar's height in pixels from the platform's status_bar_height dimen resource,
 * returning 0 when that resource is not found.
 */
package app.browser.util;

import android.content.Context;

public class StatusBarUtils {

    public static int getStatusHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }
}
