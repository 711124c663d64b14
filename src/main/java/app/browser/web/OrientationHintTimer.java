/*
 * Countdown that hides the chrome client's direction button when it ends; its ticks do nothing.
 */
package app.browser.web;

import android.os.CountDownTimer;
import android.view.View;

class OrientationHintTimer extends CountDownTimer {
    final CustomWebChromeClient chromeClient;

    OrientationHintTimer(CustomWebChromeClient chromeClient, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.chromeClient = chromeClient;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        // The button may be unset, so it is checked before hiding to avoid a null dereference.
        if (chromeClient.directionButton != null) {
            chromeClient.directionButton.setVisibility(View.GONE);
        }
    }
}
