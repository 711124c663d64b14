package app.browser;

import android.view.View;

class ExitClickListener implements View.OnClickListener {

    final BrowserActivity browser;

    ExitClickListener(BrowserActivity surlt) {
        browser = surlt;
    }

    @Override
    public void onClick(View v) {
        browser.exit();
    }
}
