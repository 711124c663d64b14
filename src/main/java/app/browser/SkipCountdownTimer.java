package app.browser;

import android.os.CountDownTimer;

class SkipCountdownTimer extends CountDownTimer {

    final BrowserActivity browser;

    SkipCountdownTimer(BrowserActivity surlt, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        browser = surlt;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        browser.counterText.setText(millisUntilFinished / 1000 + "");

    }

    @Override
    public void onFinish() {
        browser.jump();
    }
}
