/*
 * Configures a Tencent X5 WebView for browsing. Only the two-argument constructor, used when the
 * view is inflated from layout attributes, makes the view clickable and installs a
 * WebTouchListener; the one-argument constructor does neither. setSetting is not called by either
 * constructor, so the owner must call it after construction. It turns on JavaScript, storage and
 * geolocation, picks a cache mode from the connectivity at that moment, and sets the app-cache and
 * database directories. It then enables X5 video fullscreen and disables scrollbar fading, both
 * only when getX5WebViewExtension returns non-null.
 */
package app.browser.util;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.AttributeSet;

import decoder.StringDecoder;

import com.tencent.smtt.export.external.extension.interfaces.IX5WebViewExtension;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

/**
 * 主要的webview类
 */
public class SettingsWebView extends WebView {
    public SettingsWebView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        // The touch listener is set on getView(), the inner view that receives touches, and is
        // handed this WebView.
        this.getView().setClickable(true);
        this.getView().setOnTouchListener(new WebTouchListener(this));
    }

    public SettingsWebView(final Context context) {
        super(context);
    }

    /**
     * 配置setting
     */
    public void setSetting() {
        final WebSettings webSetting = this.getSettings();
        webSetting.setJavaScriptEnabled(true);
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        webSetting.setAllowFileAccess(true);
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSetting.setSupportZoom(false);
        webSetting.setBuiltInZoomControls(false);
        webSetting.setDisplayZoomControls(false);
        webSetting.setUseWideViewPort(true);
        webSetting.setSupportMultipleWindows(false);
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setUserAgentString(StringDecoder.decode(""));
        // The cache mode is decided once per setSetting call, so a later change in connectivity
        // takes effect only if setSetting runs again.
        if (NetworkUtils.isNetworkConnected(getContext())) {
            // 根据cache-control决定是否从网络上取数据
            webSetting.setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            // Offline, cached pages are used even when stale, and the network is tried only when
            // nothing is cached.
            webSetting.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }
        //开启数据库存储
        webSetting.setDatabaseEnabled(true);
        //开启 DOM storage API 功能
        webSetting.setDomStorageEnabled(true);
        //开启 Geolocation 功能
        webSetting.setGeolocationEnabled(true);
        webSetting.setPluginState(WebSettings.PluginState.ON_DEMAND);
        webSetting.setAppCacheEnabled(true);
        //缓存文件最大值
        webSetting.setAppCacheMaxSize(Long.MAX_VALUE);
        //设置APPCACHE路径
        webSetting.setAppCachePath(getContext().getApplicationContext()
                .getDir(StringDecoder.decode(""),
                        Context.MODE_MULTI_PROCESS).getPath());
        (webSetting).setDatabasePath(getContext()
                .getDir(StringDecoder.decode(""),
                        Context.MODE_MULTI_PROCESS).getPath());
        // setMixedContentMode exists only from API 21, so older devices keep the default
        // mixed-content behaviour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            (webSetting).setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        webSetting.setLoadsImagesAutomatically(true);
        webSetting.setRenderPriority(WebSettings.RenderPriority.HIGH);
        enableX5FullscreenFunc();
        // Without an X5 extension, the fullscreen setup above and this scrollbar change are both
        // skipped and the view keeps its defaults.
        IX5WebViewExtension iX5WebViewExtension = this.getX5WebViewExtension();
        if (iX5WebViewExtension != null) {
            iX5WebViewExtension.setScrollBarFadingEnabled(false);
        }

    }

    /**
     * 将X5视频全屏功能开启
     */
    private void enableX5FullscreenFunc() {

        // The Bundle is built and sent only when an X5 extension is present; otherwise the method
        // does nothing.
        if (this.getX5WebViewExtension() != null) {
            Bundle data = new Bundle();

            //数字为模式，开启全屏
            data.putBoolean(StringDecoder.decode(""), true);
            data.putBoolean(StringDecoder.decode(""), false);
            data.putInt(StringDecoder.decode(""), 1);

            // The mode flags go to the X5 core through invokeMiscMethod under a decoded method
            // name; nothing is returned or checked.
            this.getX5WebViewExtension().invokeMiscMethod(StringDecoder.decode(""), data);
        }
    }

}
