// Stand-in for the Tencent X5 web engine (no X5 core here; the system web view does the work).
package com.tencent.smtt.sdk;

import android.content.Context;

public class QbSdk {
    // There is no X5 core to load: report at once that the system web view is used.
    public static void initX5Environment(Context context, PreInitCallback callback) {
        callback.onCoreInitFinished();
        callback.onViewInitFinished(false);
    }

    public interface PreInitCallback {
        void onCoreInitFinished();

        void onViewInitFinished(boolean isX5Core);
    }
}
