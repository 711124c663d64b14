/*
 * Loads the browser's search box text as a URL when Enter is pressed.
 */
package app.browser;

import android.view.KeyEvent;
import android.view.View;

class EnterKeyUrlListener implements View.OnKeyListener {

    final BrowserActivity browser;

    EnterKeyUrlListener(BrowserActivity browser) {
        this.browser = browser;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only the key-down event counts, so one press loads once.
        if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            String url = browser.searchText.getText().toString();

            browser.loadUrl(url);
        }
        // Returning false leaves the event unconsumed for other handlers.
        return false;
    }
}
