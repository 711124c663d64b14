/*
 * Dialog button handler that answers a page's geolocation prompt by allowing the stored origin
 * through the stored callback.
 */
package app.browser.web;

import android.content.DialogInterface;

import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback;

class GeolocationAllowListener implements DialogInterface.OnClickListener {
    final CustomWebChromeClient chromeClient;
    final GeolocationPermissionsCallback callback;
    final String origin;

    GeolocationAllowListener(CustomWebChromeClient chromeClient, GeolocationPermissionsCallback callback, String origin) {
        this.chromeClient = chromeClient;
        this.callback = callback;
        this.origin = origin;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Arguments are origin, allow and retain: access is granted, but false means the choice is
        // not kept for later requests.
        callback.invoke(origin, true, false);
    }
}
