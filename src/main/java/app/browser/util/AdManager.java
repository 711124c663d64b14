package app.browser.util;

import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

public class AdManager {

    private static AdManager instance;

    TTNativeExpressAd loadedAd;

    public static AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    // hands out the ad loaded so far (null when there is none) and asks for the next one
    public TTNativeExpressAd getAd(Context context, String codeId) {
        TTNativeExpressAd ad = loadedAd;
        loadedAd = null;
        AdSlot adSlot = new AdSlot.Builder().setCodeId(codeId).build();
        TTAdSdk.getAdManager().createAdNative(context).loadNativeExpressAd(adSlot, new ExpressAdLoadListener(this));
        return ad;
    }
}
