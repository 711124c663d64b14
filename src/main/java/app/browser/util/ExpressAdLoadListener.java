/*
 * Receives the results of AdManager's native express ad request. The first ad of a non-empty list
 * becomes the manager's loaded ad, which the next getAd call returns.
 */
package app.browser.util;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

class ExpressAdLoadListener implements TTAdNative.NativeExpressAdListener {

    final AdManager adManager;

    ExpressAdLoadListener(AdManager adManager) {
        this.adManager = adManager;
    }

    /**
     * Errors are ignored, so loadedAd keeps the value getAd left it with.
     */
    @Override
    public void onError(int code, String message) {

    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
        if (ads != null && !ads.isEmpty()) {
            adManager.loadedAd = ads.get(0);
        }
    }
}
