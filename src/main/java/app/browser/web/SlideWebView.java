/*
 * A SettingsWebView that can keep a reference to the BrowserActivity showing it. Neither
 * constructor sets that reference, so webViewPage stays null until setWebViewPage is called.
 */
package app.browser.web;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import app.browser.BrowserActivity;
import app.browser.util.SettingsWebView;

public class SlideWebView extends SettingsWebView {
    View twoHeadLayout;
    float slideHeight;
    BrowserActivity webViewPage;

    public SlideWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SlideWebView(Context context) {
        super(context);
    }

    public void setWebViewPage(BrowserActivity webViewPage) {
        this.webViewPage = webViewPage;
    }
}
