// Stand-in for the ByteDance (Pangle/CSJ) ad SDK: an ad service that takes calls and fills no ad.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative();
    }
}
