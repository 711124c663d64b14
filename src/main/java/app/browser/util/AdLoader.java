/*
 * Places a native express ad in a layout. It takes the ad AdManager already holds for the
 * info-flow code id and replaces the container's views with it.
 */
package app.browser.util;

import android.app.Activity;
import android.widget.RelativeLayout;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import app.browser.AppConfig;
import app.web.browser.util.AdLoaderBase;

public class AdLoader extends AdLoaderBase {

    public AdLoader(Activity activity) {
        super(activity);
    }

    @Override
    public void load(RelativeLayout container) {
        TTNativeExpressAd ad = AdManager.getInstance().getAd(activity, AppConfig.replaceflag_infoFlowAd);
        // AdManager returns null until an earlier request has loaded an ad; in that case the
        // container keeps its views.
        if (ad != null) {
            container.removeAllViews();
            container.addView(ad.getExpressAdView());
        }
    }
}
