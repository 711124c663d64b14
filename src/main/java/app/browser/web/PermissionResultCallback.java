/*
 * Receives the result of the permission request made in CustomWebChromeClient.requestPermissions
 * and shows a toast when it was refused.
 */
package app.browser.web;

import decoder.StringDecoder;

import app.browser.util.ToastUtils;
import app.browser.util.ResultCallback;

class PermissionResultCallback implements ResultCallback {
    final CustomWebChromeClient chromeClient;
    PermissionResultCallback(CustomWebChromeClient chromeClient) {
        this.chromeClient = chromeClient;
    }

    @Override
    public void onResult(Object data) {
        // The Object is unboxed to boolean, so a null or non-Boolean value throws here.
        boolean granted = (boolean) data;
        if (!granted) {
            ToastUtils.showToast(chromeClient.pageController.context, StringDecoder.decode(""));
        }
    }
}
