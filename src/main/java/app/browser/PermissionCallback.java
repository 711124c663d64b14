/*
 * Handles the result of a permission request. The data is unboxed to a boolean, so anything other
 * than a Boolean fails; false shows a denial toast and true does nothing.
 */
package app.browser;

import app.browser.util.ResultCallback;
import app.browser.util.ToastUtils;

class PermissionCallback implements ResultCallback {

    final BrowserActivity browser;

    PermissionCallback(BrowserActivity browser) {
        this.browser = browser;
    }

    @Override
    public void onResult(Object data) {
        boolean granted = (boolean) data;
        if (!granted) {
            ToastUtils.showToast(browser, "Permission denied");
        }
    }
}
