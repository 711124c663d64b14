/*
 * Requests reward video ads through one shared static TTAdNative. addRandomAd decides whether to
 * ask, and showFullAd checks the ad switch, creates the TTAdNative on first use and sends the
 * request. RewardVideoListener receives the result.
 */
package app.browser.util;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import app.browser.AppConfig;

import java.util.Random;

public class RewardVideoAdManager {

    private static TTAdNative adNative;
    private static final Random random = new Random();

    public static void init(Context context) {
        // Uses the application context because the static TTAdNative outlives any one activity.
        adNative = TTAdSdk.getAdManager().createAdNative(context.getApplicationContext());
    }

    public static void addRandomAd(Activity activity) {
        addRandomAd(false, activity);
    }

    // always: ask for an ad now; otherwise ask by chance (one time in three)
    public static void addRandomAd(boolean always, Activity activity) {
        if (always || random.nextInt(3) == 0) {
            showFullAd(activity);
        }
    }

    public static void showFullAd(Activity activity) {
        // With ads switched off, nothing is requested, even when addRandomAd was called with
        // always set to true.
        if (!AppConfig.replaceflag_IS_SHOW_AD) {
            return;
        }
        if (adNative == null) {
            init(activity);
        }
        // The reward request reuses the info-flow code id from AppConfig.
        AdSlot adSlot = new AdSlot.Builder().setCodeId(AppConfig.replaceflag_infoFlowAd).build();
        adNative.loadRewardVideoAd(adSlot, new RewardVideoListener(activity));
    }
}
