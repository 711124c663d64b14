/*
 * Main-thread helpers built around one Handler bound to the main looper. runInMainThread runs a
 * task on the main thread from any caller, and setStatusBarColor colours the status bar.
 */
package app.web.browser.util;

import android.app.Activity;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Window;
import android.view.WindowManager;

public class UiUtils {

    private static final Handler handler = new Handler(Looper.getMainLooper());

    public static Handler getHandler() {
        return handler;
    }

    public static void runInMainThread(Runnable runnable) {
        // On the main thread the task runs at once, before the call returns; from any other thread
        // it is posted and runs later, after messages already queued.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            handler.post(runnable);
        }
    }

    public static void setStatusBarColor(Activity activity, int color) {
        // setStatusBarColor exists only from Lollipop on, so on older systems the call does
        // nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            // The translucent flag must be cleared and the bar-background flag set, or the window
            // does not draw the colour.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(color);
        }
    }
}
