/*
 * Reacts to the ad SDK's reward-video callbacks: once an ad loads, it attaches a
 * RewardAdInteractionListener built from this listener and shows the ad at once on the stored
 * Activity. The error and both cached callbacks do nothing.
 */
package app.browser.util;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

class RewardVideoListener implements TTAdNative.RewardVideoAdListener {
    final Activity context;

    RewardVideoListener(final Activity context) {
        this.context = context;
    }

    @Override
    public void onError(final int code, final String message) {

    }

    @Override
    public void onRewardVideoCached() {

    }

    @Override
    public void onRewardVideoCached(final TTRewardVideoAd ad) {

    }

    @Override
    public void onRewardVideoAdLoad(final TTRewardVideoAd ad) {
        ad.setRewardAdInteractionListener(new RewardAdInteractionListener(this));
        ad.showRewardVideoAd(context);
    }
}
