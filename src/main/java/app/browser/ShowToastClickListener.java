/*
 * Shows a short toast asking the user to agree to the privacy policy. Nothing else happens, so the
 * screen stays as it is.
 */
package app.browser;

import android.view.View;
import android.widget.Toast;

class ShowToastClickListener implements View.OnClickListener {

    final BrowserActivity browser;

    ShowToastClickListener(BrowserActivity browser) {
        this.browser = browser;
    }

    @Override
    public void onClick(View v) {
        Toast.makeText(browser, "Please agree to the privacy policy to continue", Toast.LENGTH_SHORT).show();
    }
}
