/*
 * Hides the browser's website frame on click; GONE also removes it from layout.
 */
package app.browser;

import android.view.View;

class HideViewClickListener implements View.OnClickListener {

    final BrowserActivity browser;

    HideViewClickListener(BrowserActivity browser) {
        this.browser = browser;
    }

    @Override
    public void onClick(View v) {
        browser.websiteFrame.setVisibility(View.GONE);
    }
}
