/*
 * Dialog button handler with an empty onClick; used as the decline button of the geolocation
 * prompt.
 */
package app.browser.web;

import android.content.DialogInterface;

class EmptyClickListener implements DialogInterface.OnClickListener {
    final CustomWebChromeClient chromeClient;
    EmptyClickListener(CustomWebChromeClient chromeClient) {
        this.chromeClient = chromeClient;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
