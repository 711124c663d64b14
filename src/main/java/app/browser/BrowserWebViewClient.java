/*
 * Page client for the browser's web views that adds two hooks to PageWebViewClient. A URL the
 * activity won't load is handed to an outside app, and a finished page marks the activity as
 * loaded and updates its forward button.
 */
package app.browser;

import com.tencent.smtt.sdk.WebView;

import app.browser.web.PageWebViewClient;

class BrowserWebViewClient extends PageWebViewClient {

    final BrowserActivity browser;

    BrowserWebViewClient(BrowserActivity browser) {
        super(browser.pageController);
        this.browser = browser;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (!browser.urlCanLoad(url)) {
            browser.startThirdpartyApp(url);
            // Returning true stops the web view from loading the URL itself.
            return true;
        }
        return super.shouldOverrideUrlLoading(view, url);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        browser.pageLoaded = true;
        browser.changeGoForwardButton(view);
        super.onPageFinished(view, url);
    }
}
