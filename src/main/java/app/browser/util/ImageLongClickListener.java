/*
 * Handles long presses on the browser's web view. It first checks permission through the hosting
 * BrowserActivity, then asks the web view what lies under the press. For an image it shows a
 * single-choice dialog of image actions, and the chosen action goes to ImageMenuClickListener
 * together with the hit-test result. Any other press returns false, so normal handling continues.
 */
package app.browser.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;

import com.tencent.smtt.sdk.WebView;

import app.browser.AppConfig;
import app.browser.BrowserActivity;
import app.browser.R;

class ImageLongClickListener implements View.OnLongClickListener {
    final Activity context;
    final WebView webView;

    ImageLongClickListener(Activity context, WebView webView) {
        this.context = context;
        this.webView = webView;
    }

    @Override
    public boolean onLongClick(View v) {
        // The cast requires the context to be a BrowserActivity; a failed permission check leaves
        // the press unconsumed.
        if (!((BrowserActivity) context).checkPermission()) {
            return false;
        }
        // Get the hit-test result of the long-pressed element
        WebView.HitTestResult result = webView.getHitTestResult();

        // If it's not a picture, don't respond to long presses
        if (result.getType() == WebView.HitTestResult.IMAGE_TYPE
                || result.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
            // When image saving is switched off in AppConfig, the press is still consumed, so
            // neither the menu nor default handling runs.
            if (!AppConfig.replaceflag_IS_SAVEPIC) {
                return true;
            } else {
                WebImageUtils.givePermission(context);
            }
            // Create a list dialog box as the long press event response function
            String shareImage = context.getString(R.string.share_image);
            String saveImage = context.getString(R.string.save_image);
            String saveBig = context.getString(R.string.save_big_image);
            String removeBackground = context.getString(R.string.remove_background);
            // The order of this array sets the indexes the menu listener receives, and index 0 is
            // preselected.
            final String[] items = new String[]{shareImage, saveImage, saveBig, removeBackground};
            AlertDialog alertDialog = new AlertDialog.Builder(context).setSingleChoiceItems(items, 0, new ImageMenuClickListener(this, result)).create();
            alertDialog.setCancelable(true);
            alertDialog.setTitle(context.getString(R.string.image_dialog_title));
            alertDialog.show();
            return true;
        }
        return false;
    }
}
