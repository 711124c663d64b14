/*
 * Reacts to reward video events for the RewardVideoListener it is built with. When the video
 * closes, it posts an Event with code codePopVideoAd and no data on EventBus.
 */
package app.browser.util;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import app.browser.MainApplication;

class RewardAdInteractionListener implements TTRewardVideoAd.RewardAdInteractionListener {

    final RewardVideoListener rewardVideoListener;

    RewardAdInteractionListener(RewardVideoListener rewardVideoListener) {
        this.rewardVideoListener = rewardVideoListener;
    }

    // the video is closed: the popup-ad timer starts again
    @Override
    public void onAdClose() {
        EventBus.sendEvent(new Event<String>(MainApplication.codePopVideoAd));
    }
}
