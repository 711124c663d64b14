/*
 * Counts down to a full-screen ad. While the config flag is on, each tick shows the time left in
 * the browser's ad info text, and when the countdown ends the full ad is shown for the browser.
 */
package app.browser;

import android.os.CountDownTimer;

import decoder.StringDecoder;

import app.browser.util.RewardVideoAdManager;

class AdCountdownTimer extends CountDownTimer {

    final BrowserActivity browser;

    AdCountdownTimer(BrowserActivity browser, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.browser = browser;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (AppConfig.replaceflag_IS_SHOWADTIME) {
            // Seconds left come from whole-number division, so 4,999 ms shows as 4 seconds.
            browser.adInfoText.setText(browser.formatLongToTimeStr(millisUntilFinished / 1000) + StringDecoder.decode(""));
        }
    }

    @Override
    public void onFinish() {
        RewardVideoAdManager.showFullAd(browser);
    }
}
