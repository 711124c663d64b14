/*
 * When run, hands the resources a page asks for to the chrome client's requestPermissions, then
 * grants that same set to the page's request.
 */
package app.browser.web;

import com.tencent.smtt.export.external.interfaces.PermissionRequest;

class PermissionGrantTask implements Runnable {
    final CustomWebChromeClient chromeClient;
    final PermissionRequest request;

    PermissionGrantTask(CustomWebChromeClient chromeClient, PermissionRequest request) {
        this.chromeClient = chromeClient;
        this.request = request;
    }

    @Override
    public void run() {
        chromeClient.requestPermissions(request.getResources());
        request.grant(request.getResources());
    }
}
