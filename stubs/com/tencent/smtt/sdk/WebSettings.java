// Stand-in for the Tencent X5 web engine (no X5 core here; the system web view does the work).
package com.tencent.smtt.sdk;

public class WebSettings {
    public static final int LOAD_DEFAULT = android.webkit.WebSettings.LOAD_DEFAULT;
    public static final int LOAD_CACHE_ELSE_NETWORK = android.webkit.WebSettings.LOAD_CACHE_ELSE_NETWORK;

    private final android.webkit.WebSettings settings;

    WebSettings(android.webkit.WebSettings settings) {
        this.settings = settings;
    }

    public void setJavaScriptEnabled(boolean flag) {
        settings.setJavaScriptEnabled(flag);
    }

    public void setJavaScriptCanOpenWindowsAutomatically(boolean flag) {
        settings.setJavaScriptCanOpenWindowsAutomatically(flag);
    }

    public void setAllowFileAccess(boolean allow) {
        settings.setAllowFileAccess(allow);
    }

    public void setLayoutAlgorithm(LayoutAlgorithm l) {
        settings.setLayoutAlgorithm(android.webkit.WebSettings.LayoutAlgorithm.valueOf(l.name()));
    }

    public void setSupportZoom(boolean support) {
        settings.setSupportZoom(support);
    }

    public void setBuiltInZoomControls(boolean enabled) {
        settings.setBuiltInZoomControls(enabled);
    }

    public void setDisplayZoomControls(boolean enabled) {
        settings.setDisplayZoomControls(enabled);
    }

    public void setUseWideViewPort(boolean use) {
        settings.setUseWideViewPort(use);
    }

    public void setSupportMultipleWindows(boolean support) {
        settings.setSupportMultipleWindows(support);
    }

    public void setLoadWithOverviewMode(boolean overview) {
        settings.setLoadWithOverviewMode(overview);
    }

    public void setUserAgentString(String ua) {
        settings.setUserAgentString(ua);
    }

    public void setCacheMode(int mode) {
        settings.setCacheMode(mode);
    }

    public void setDatabaseEnabled(boolean flag) {
        settings.setDatabaseEnabled(flag);
    }

    public void setDomStorageEnabled(boolean flag) {
        settings.setDomStorageEnabled(flag);
    }

    public void setGeolocationEnabled(boolean flag) {
        settings.setGeolocationEnabled(flag);
    }

    public void setPluginState(PluginState state) {
        settings.setPluginState(android.webkit.WebSettings.PluginState.valueOf(state.name()));
    }

    // The application cache is gone from android's web view (API 33+): these do nothing.
    public void setAppCacheEnabled(boolean flag) {
    }

    public void setAppCacheMaxSize(long appCacheMaxSize) {
    }

    public void setAppCachePath(String appCachePath) {
    }

    public void setDatabasePath(String databasePath) {
        settings.setDatabasePath(databasePath);
    }

    public void setGeolocationDatabasePath(String databasePath) {
        settings.setGeolocationDatabasePath(databasePath);
    }

    public void setMixedContentMode(int mode) {
        settings.setMixedContentMode(mode);
    }

    public void setLoadsImagesAutomatically(boolean flag) {
        settings.setLoadsImagesAutomatically(flag);
    }

    public void setRenderPriority(RenderPriority priority) {
        settings.setRenderPriority(android.webkit.WebSettings.RenderPriority.valueOf(priority.name()));
    }

    /**
     * Only NARROW_COLUMNS is defined here, unlike X5, which also has NORMAL and SINGLE_COLUMN; the
     * setter maps by name, so each constant needs a same-named android constant.
     */
    public enum LayoutAlgorithm {
        NARROW_COLUMNS
    }

    /**
     * Only ON_DEMAND is defined here, unlike X5, which also has ON and OFF.
     */
    public enum PluginState {
        ON_DEMAND
    }

    /**
     * Only HIGH is defined here, unlike X5, which also has NORMAL and LOW.
     */
    public enum RenderPriority {
        HIGH
    }
}
