/*
 * Handles X5 web view chrome events for one page, using the shared WebPageController for its
 * context, web view, progress bar and full-screen view state. JavaScript alert and confirm calls
 * and geolocation prompts are shown as MessageDialogs, whose button listeners settle the JsResult
 * or grant the origin. Video full screen moves the player view into the window's decor view, hides
 * the web view, and can add an orientation button that onHideCustomView removes again. File
 * chooser calls store their callback on the BrowserActivity, which opens the image chooser, and
 * title updates are recorded in history and passed on to the page.
 */
package app.browser.web;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Message;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import decoder.StringDecoder;

import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.PermissionRequest;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

import app.browser.R;
import app.browser.MainApplication;
import app.browser.AppConfig;
import app.browser.BrowserActivity;
import app.web.browser.util.PermissionUtils;
import app.browser.util.EventBus;
import app.browser.util.Event;
import app.web.browser.tools.DensityUtils;
import app.browser.MessageDialog;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

class CustomWebChromeClient extends WebChromeClient {
    final WebPageController pageController;
    List<Pair<Integer, Integer>> positions = new ArrayList<>();
    /**
     * Orientation toggle shown during full-screen video; null while not shown, and removed and
     * cleared again by onHideCustomView.
     */
    Button directionButton;

    CustomWebChromeClient(WebPageController pageController) {
        this.pageController = pageController;
    }

    @Override
    public void onPermissionRequest(PermissionRequest permissionRequest) {
        // The request is handed to PermissionGrantTask on the UI thread; below Lollipop nothing is
        // done with it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ((Activity) pageController.context).runOnUiThread(new PermissionGrantTask(this, permissionRequest));
        }
    }

    /**
     * Maps the requested web resources to one Android permission by substring match; when more
     * than one check matches, the last match in the loop wins.
     */
    final void requestPermissions(String[] resources) {
        String permission = "";
        for (String s : resources) {
            if (s.contains(StringDecoder.decode("")) || s.contains(StringDecoder.decode(""))) {
                permission = StringDecoder.decode("");
            }

            if (s.contains(StringDecoder.decode("")) || s.contains(StringDecoder.decode(""))) {
                permission = StringDecoder.decode("");
            }
        }
        // An empty string means no resource matched, so no permission request is made.
        if (!"".equals(permission)) {
            PermissionUtils.requestPermissions(pageController.context, new PermissionResultCallback(this), permission);
        }
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        try {
            new MessageDialog(pageController.context).setTitleEx(pageController.context.getString(R.string.ahaahceieap)).setMessageEx(message).setPositiveButton(pageController.context.getString(R.string.fffccefcecd),
                    new ConfirmClickListener(this, result)).setNegativeButton(pageController.context.getString(R.string.bgcabfidedb), new CancelClickListener(this, result)).show();
        } catch (Exception e) {
            // If the dialog cannot be built or shown, the result is cancelled so the page's alert
            // call is not left waiting.
            result.cancel();
        }
        return true; // 返回false会弹出系统提示框, 此处拦截之.
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissionsCallback callback) {
        /**
         * 地理位置授权弹框
         */
        try {
            // The message embeds the host of the web view's current URL; a null or malformed URL
            // throws, and the exception is swallowed so no prompt appears. Allow grants through
            // GeolocationAllowListener for this origin, and the other button does nothing.
            new MessageDialog(pageController.context).setTitleEx(pageController.context.getString(R.string.ahaahceieap)).setMessageEx(StringDecoder.decode("") + new URL(pageController.mWebView.getUrl()).getHost() + StringDecoder.decode(""))
                    .setPositiveButton(StringDecoder.decode(""), new GeolocationAllowListener(this, callback, origin))
                    .setNegativeButton(StringDecoder.decode(""), new EmptyClickListener(this)).show();
        } catch (Exception e) {
        }
        // The default handling runs whether or not the dialog was shown.
        super.onGeolocationPermissionsShowPrompt(origin, callback);
    }

    @Override
    public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
        // Uses the same confirm and cancel listeners as the alert, with its own title and an icon;
        // returning true makes this dialog replace the default one.
        new MessageDialog(pageController.context).setTitleEx(pageController.context.getString(R.string.bjfbeidaebq)).setMessageEx(message).setTitleIcon(R.drawable.bcacedbdefi)
                .setPositiveButton(pageController.context.getString(R.string.fffccefcecd), new ConfirmClickListener(this, result))
                .setNegativeButton(pageController.context.getString(R.string.bgcabfidedb), new CancelClickListener(this, result)).show();
        return true;
    }

    @Override
    public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback customViewCallback) {
        // Listeners are notified before the full-screen view is attached.
        EventBus.sendEvent(new Event<>(MainApplication.showCustomViewEvent));
        showVideoFullScreen(view, customViewCallback);
        super.onShowCustomView(view, customViewCallback);
    }

    private void showVideoFullScreen(View xCustomView, IX5WebChromeClient.CustomViewCallback xCustomViewCallback) {

        // The global flag is set before any layout change; the orientation follows
        // isVerticalVideo, which WebJsInterface.getSource sets from page script.
        MainApplication.isVideoFullScreen = true;
        //是否是竖屏
        ((Activity) pageController.context).setRequestedOrientation(MainApplication.isVerticalVideo ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        if (pageController.context instanceof BrowserActivity) {
            ((BrowserActivity) pageController.context).showFullScreen(true);
        }

        // In this mode the engine is told at once that the custom view is hidden, so nothing is
        // attached to the window.
        if (AppConfig.replaceflag_IS_FULLVIDEO_INBROWSER) {
            // 视频全屏在浏览器内
            xCustomViewCallback.onCustomViewHidden();
        } else {
            pageController.mWebView.setVisibility(View.GONE);
            // if a view already exists then immediately terminate the new one
            if (pageController.xCustomView != null) {
                xCustomViewCallback.onCustomViewHidden();
                return;
            }
            // A view can have only one parent, so it is detached first; otherwise addView would
            // throw IllegalStateException.
            if (xCustomView.getParent() != null)
                ((ViewGroup) xCustomView.getParent()).removeView(xCustomView);
            LinearLayout.LayoutParams fullscreenParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            pageController.xCustomView = xCustomView;
            ((ViewGroup) ((Activity) pageController.context).getWindow().getDecorView())
                    .addView(pageController.xCustomView, fullscreenParams);
            // The callback is kept so onHideCustomView can notify the engine when full screen
            // ends.
            pageController.xCustomViewCallback = xCustomViewCallback;
        }

        if (AppConfig.replaceflag_IS_SHOW_DIRECTION) {
            directionButton = new Button(pageController.context);
            // A 105 by 35 dp button, placed 35 dp from the top by RelativeLayout params that also
            // carry a right-align rule.
            ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(DensityUtils.dp2px(pageController.context, 105), DensityUtils.dp2px(pageController.context, 35));
            layoutParams.setMargins(0, DensityUtils.dp2px(pageController.context, 35), 0, 0);
            RelativeLayout.LayoutParams positionLayoutParams = new RelativeLayout.LayoutParams(layoutParams);
            positionLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            directionButton.setText(StringDecoder.decode(""));
            directionButton.setLayoutParams(positionLayoutParams);
            ((ViewGroup) ((Activity) pageController.context).getWindow().getDecorView()).addView(directionButton);
            directionButton.setOnClickListener(new OrientationToggleListener(this));
            // This label, chosen from the current configuration's orientation, replaces the text
            // set above.
            directionButton.setText(pageController.context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? StringDecoder.decode("") : StringDecoder.decode(""));
            directionButton.setVisibility(View.VISIBLE);
            // Brought to the front so it is drawn above the full-screen video view added earlier.
            directionButton.bringToFront();
            new OrientationHintTimer(this, 60000L, 1000L).start();
        }
    }

    @Override
    public void onHideCustomView() {
        // Only this mode attached a view, so only it has one to undo; a null xCustomView means
        // nothing is attached, and the method returns. Otherwise the orientation goes back to the
        // one AppConfig.replaceflag_IS_VERTICAL selects.
        if (!AppConfig.replaceflag_IS_FULLVIDEO_INBROWSER) {
            if (pageController.xCustomView == null)
                return;
            else {
                ((Activity) pageController.context).setRequestedOrientation(AppConfig.replaceflag_IS_VERTICAL ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }

            // Hide the custom view.
            pageController.xCustomView.setVisibility(View.GONE);
            // Remove the custom view from its container.
            ((ViewGroup) ((Activity) pageController.context).getWindow().getDecorView())
                    .removeView(pageController.xCustomView);
            // Cleared before the callback, so a repeated hide call returns early above.
            pageController.xCustomView = null;
            pageController.xCustomViewCallback.onCustomViewHidden();
            pageController.mWebView.setVisibility(View.VISIBLE);
            if (pageController.context instanceof BrowserActivity) {
                ((BrowserActivity) pageController.context).showFullScreen(false);
            }
        }

        // Checked in both modes, since the button is added no matter where the video is shown.
        if (directionButton != null) {
            ((ViewGroup) ((Activity) pageController.context).getWindow().getDecorView()).removeView(directionButton);
            directionButton = null;
        }
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // Once the bar is at 95 or more and the page reports at least 40, anim is asked to move it
        // from mCurProgress to 100; for example, 96 and 50 give anim(96, 100, 100).
        if (pageController.mCurProgress >= 95 && newProgress >= 40) {
            pageController.anim(pageController.mCurProgress, 100, 100);
        }
        // The bar is hidden from 40 and the web view shown from 60; for example, a report of 50
        // hides the bar but leaves a hidden web view hidden.
        if (newProgress >= 40 && pageController.progressBar.getVisibility() == View.VISIBLE) {
            pageController.progressBar.setVisibility(View.GONE);
        }
        if (newProgress >= 60 && pageController.mWebView.getVisibility() != View.VISIBLE) {
            pageController.mWebView.setVisibility(View.VISIBLE);
        }
        super.onProgressChanged(view, newProgress);
    }

    /**
     * The context must be a BrowserActivity or the cast fails; every file chooser entry point
     * stores its callback there and opens the image chooser.
     */
    public void openFileChooser(ValueCallback<Uri> uploadMsg) {
        ((BrowserActivity) pageController.context).fileUploadCallback = uploadMsg;
        ((BrowserActivity) pageController.context).openImageChooserActivity();
    }

    public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
        ((BrowserActivity) pageController.context).fileUploadCallback = uploadMsg;
        ((BrowserActivity) pageController.context).openImageChooserActivity();
    }

    @Override
    public void openFileChooser(ValueCallback<Uri> uploadFile, String accept, String capture) {
        ((BrowserActivity) pageController.context).fileUploadCallback = uploadFile;
        ((BrowserActivity) pageController.context).openImageChooserActivity();
    }

    /**
     * Returning true tells the engine this client will answer filePathCallback, which is kept in
     * its own field, apart from the single-Uri callback.
     */
    @Override
    public boolean onShowFileChooser(
            WebView mWebView, ValueCallback<Uri[]> filePathCallback,
            FileChooserParams fileChooserParams) {
        ((BrowserActivity) pageController.context).filePathCallbackAboveL = filePathCallback;
        ((BrowserActivity) pageController.context).openImageChooserActivity();
        return true;
    }

    @Override
    public View getVideoLoadingProgressView() {
        // Inflated once and cached on the controller, so later calls return the same view.
        if (pageController.videoLoadingView == null) {
            LayoutInflater inflater = LayoutInflater.from(pageController.context);
            pageController.videoLoadingView = inflater.inflate(R.layout.bdbefhjeedf, null);
        }
        return pageController.videoLoadingView;
    }

    @Override
    public void onReceivedTitle(WebView webView, String title) {
        super.onReceivedTitle(webView, title);
        // History is recorded on every title change, before currTitle is updated.
        pageController.addHistory(webView, title);
        pageController.currTitle = title;

        // webViewPage is optional; when it is set, it receives the new title.
        if (pageController.webViewPage != null) {
            pageController.webViewPage.onReceivedTitle(pageController.currTitle);
        }
    }

    @Override
    public boolean onCreateWindow(WebView webView, boolean isDialog, boolean isUserGesture,
                                  Message resultMsg) {
        return super.onCreateWindow(webView, isDialog, isUserGesture, resultMsg);
    }

    @Override
    public void onReceivedIcon(WebView webView, Bitmap icon) {
        super.onReceivedIcon(webView, icon);
    }

    @Override
    public void onReceivedTouchIconUrl(WebView webView, String url, boolean precomposed) {
        super.onReceivedTouchIconUrl(webView, url, precomposed);
    }
}
