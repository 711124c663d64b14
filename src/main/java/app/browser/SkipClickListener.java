/*
 * Skips the splash screen by hiding the laws layout and calling jump on the browser.
 */
package app.browser;

import android.view.View;

class SkipClickListener implements View.OnClickListener {

    final BrowserActivity browser;

    final boolean hasAgreedLaw;

    SkipClickListener(BrowserActivity browser, boolean newHasAgreedLaw) {
        this.browser = browser;
        hasAgreedLaw = newHasAgreedLaw;
    }

    @Override
    public void onClick(View v) {
        // When config hides the laws screen, skipping is always allowed; when it shows it,
        // skipping needs the agreement flag given at construction to be true.
        if ((AppConfig.replaceflag_IS_SHOW_REGLAWS && hasAgreedLaw) || (!AppConfig.replaceflag_IS_SHOW_REGLAWS)) {
            browser.lawsLayout.setVisibility(View.GONE);
            browser.jump();
        }
    }
}
