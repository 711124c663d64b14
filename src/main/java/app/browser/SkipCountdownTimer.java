/*
 * Counts down the splash screen, showing the whole seconds left in the counter text, and calls
 * jump on the browser when it ends.
 */
package app.browser;

import android.os.CountDownTimer;

class SkipCountdownTimer extends CountDownTimer {

    final BrowserActivity browser;

    SkipCountdownTimer(BrowserActivity browser, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.browser = browser;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Appending an empty string turns the long into text; 2,500 ms shows as 2.
        browser.counterText.setText(millisUntilFinished / 1000 + "");

    }

    @Override
    public void onFinish() {
        browser.jump();
    }
}
