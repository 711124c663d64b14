/*
 * Lets callers show toasts from any thread: each method wraps the context and text in a runnable
 * and hands it to UiUtils.runInMainThread.
 */
package app.browser.util;

import android.content.Context;

import app.web.browser.util.UiUtils;

public class ToastUtils {

    public static void showToast(Context context, String text) {
        UiUtils.runInMainThread(new ToastRunnable(context, text));
    }

    public static void showLongToast(Context context, String text) {
        UiUtils.runInMainThread(new LongToastRunnable(context, text));
    }
}
