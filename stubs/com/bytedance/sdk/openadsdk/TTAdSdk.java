// Stand-in for the ByteDance (Pangle/CSJ) ad SDK: an ad service that takes calls and fills no ad.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdSdk {

    private static final TTAdManager adManager = new TTAdManager();

    public static void init(Context context, TTAdConfig config, InitCallback callback) {
    }

    public static TTAdManager getAdManager() {
        return adManager;
    }

    public interface InitCallback {
    }
}
