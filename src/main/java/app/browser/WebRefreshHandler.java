/*
 * Pull-to-refresh handler for the browser. Pulling is allowed only when the content is scrolled to
 * the top. A refresh either loads the home URL or reloads the current page, and the refresh
 * animation is ended one second later regardless of how far loading has got.
 */
package app.browser;

import android.view.View;

import decoder.StringDecoder;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

class WebRefreshHandler extends PtrDefaultHandler {

    final BrowserActivity browserActivity;
    final PtrClassicFrameLayout refreshLayout;

    WebRefreshHandler(BrowserActivity activity, PtrClassicFrameLayout frame) {
        this.browserActivity = activity;
        this.refreshLayout = frame;
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        if (browserActivity.activeWebView != null) {
            // Falls back to the home URL when there is no URL yet or it ends with the decoded
            // suffix; otherwise the current page is reloaded.
            if (browserActivity.activeWebView.getUrl() == null || browserActivity.activeWebView.getUrl().endsWith(StringDecoder.decode(""))) {
                browserActivity.activeWebView.loadUrl(browserActivity.homeUrl);
            } else {
                browserActivity.activeWebView.reload();
            }
        }
        // Completion is timed, not tied to the page load: the header closes 1000 ms after the pull
        // even while loading continues, and also when there is no active WebView.
        frame.postDelayed(new RefreshCompleteRunnable(this), 1000L);
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // canScrollVertically(-1) is false only at the top of the content, so a refresh can start
        // only there.
        return !content.canScrollVertically(-1);
    }
}
