/*
 * Object exposed to page JavaScript. Pages report a source string that sets the video orientation
 * flag, pass base64 file data to be saved, and return an image URL to a one-shot callback.
 */
package app.browser.web;

import android.webkit.JavascriptInterface;

import java.io.File;

import decoder.StringDecoder;

import app.browser.MainApplication;

public class WebJsInterface {
    final WebPageController pageController;

    public WebJsInterface(WebPageController pageController) {
        this.pageController = pageController;
    }

    /**
     * 获取Html源码
     *
     * @param html 源码
     */
    @JavascriptInterface
    public void getSource(String html) {
        String keyword = StringDecoder.decode("");
        if (keyword.equals(html) || StringDecoder.decode("").equals(html)) {
            // Only the two recognised strings change the flag: the first sets it true and the
            // second false, and any other string leaves it as it was.
            MainApplication.isVerticalVideo = keyword.equals(html);
        }
    }

    @JavascriptInterface
    public void down(String data, String name) {
        WebPageController.base64ToFile(pageController.context, data, baseName(name));
    }

    /**
     * Reduces a name supplied by the page to its last path segment, treating backslashes as
     * separators; for example, "a\\b/../c.png" gives "c.png", while "." or ".." become empty.
     */
    private static String baseName(String name) {
        if (name == null) {
            return null;
        }
        String base = new File(name.replace('\\', '/')).getName();
        if (".".equals(base) || "..".equals(base)) {
            return "";
        }
        return base;
    }

    @JavascriptInterface
    public void openImage(String url) {

        if (pageController.callback != null) {
            pageController.callback.call(url);
            // Cleared after one use, so later calls are ignored until a new callback is set.
            pageController.callback = null;
        }
    }
}
