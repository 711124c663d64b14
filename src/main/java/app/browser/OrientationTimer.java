/*
 * Countdown timer that, on every tick, forces the browser activity to portrait when
 * MainApplication.isVerticalVideo is set and to landscape otherwise, so the flag is reapplied each
 * interval until the timer ends; onFinish does nothing.
 */
package app.browser;

import android.content.pm.ActivityInfo;
import android.os.CountDownTimer;

class OrientationTimer extends CountDownTimer {

    final BrowserActivity browserActivity;

    OrientationTimer(BrowserActivity browserActivity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.browserActivity = browserActivity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        browserActivity.setRequestedOrientation(MainApplication.isVerticalVideo ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    @Override
    public void onFinish() {
    }
}
