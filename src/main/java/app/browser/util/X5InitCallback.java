/*
 * Receives the QbSdk pre-init callbacks; only the view-init result, whether the X5 core is used,
 * is logged.
 */
package app.browser.util;

import com.tencent.smtt.sdk.QbSdk;

class X5InitCallback implements QbSdk.PreInitCallback {

    @Override
    public void onCoreInitFinished() {
    }

    @Override
    public void onViewInitFinished(boolean isX5Core) {
        LogUtils.log("X5InitCallback", "onViewInitFinished " + isX5Core);
    }
}
