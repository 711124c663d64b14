/*
 * Flips the activity between landscape and portrait on each click and sets the direction button's
 * text to match the new orientation.
 */
package app.browser.web;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.View;

import decoder.StringDecoder;

class OrientationToggleListener implements View.OnClickListener {
    final CustomWebChromeClient chromeClient;

    OrientationToggleListener(CustomWebChromeClient chromeClient) {
        this.chromeClient = chromeClient;
    }

    @Override
    public void onClick(View v) {
        // The cast relies on the page controller's context being an Activity, as
        // WebPageController's constructor sets it.
        Activity activity = (Activity) chromeClient.pageController.context;
        // Any requested orientation other than landscape, unspecified included, counts as portrait
        // here, so the first click from the default turns to landscape.
        boolean toLandscape = activity.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        activity.setRequestedOrientation(toLandscape ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        chromeClient.directionButton.setText(toLandscape ? StringDecoder.decode("") : StringDecoder.decode(""));
    }
}
