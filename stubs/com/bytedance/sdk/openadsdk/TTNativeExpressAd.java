// Stand-in for the ByteDance (Pangle/CSJ) ad SDK: an ad service that takes calls and fills no ad.
package com.bytedance.sdk.openadsdk;

import android.view.View;

public interface TTNativeExpressAd {

    View getExpressAdView();
}
