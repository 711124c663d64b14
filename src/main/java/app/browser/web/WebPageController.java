/*
 * Ties a SlideWebView to this app's page handling. The constructor installs a PageWebViewClient, a
 * CustomWebChromeClient and a JavaScript interface, each built with this controller so they can
 * reach its shared fields, such as the context, progress bar, custom view state and current title.
 * The controller also animates the progress bar and saves base64 data as files.
 */
package app.browser.web;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.Environment;
import android.util.Base64;
import android.view.View;
import android.widget.ProgressBar;

import decoder.StringDecoder;

import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.sdk.WebView;

import app.browser.BrowserActivity;
import app.browser.util.CommonUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class WebPageController {
    Context context;
    SlideWebView mWebView;
    ProgressBar progressBar;
    BrowserActivity webViewPage;
    View xCustomView;
    IX5WebChromeClient.CustomViewCallback xCustomViewCallback;
    View videoLoadingView;
    int mCurProgress;
    String currTitle;
    Callback callback;

    public WebPageController(BrowserActivity webViewPage, SlideWebView webView, ProgressBar progressBar, Activity activity) {
        this.webViewPage = webViewPage;
        this.mWebView = webView;
        this.progressBar = progressBar;
        this.context = activity;
        webView.setWebViewClient(new PageWebViewClient(this));
        webView.setWebChromeClient(new CustomWebChromeClient(this));
        webView.addJavascriptInterface(new WebJsInterface(this), StringDecoder.decode(""));
    }

    /**
     * Animates an int from from to to over duration milliseconds; each value goes to a
     * ProgressAnimListener built with this controller.
     */
    void anim(int from, int to, int duration) {
        ValueAnimator animator = ValueAnimator.ofInt(from, to);
        animator.setDuration(duration);
        animator.addUpdateListener(new ProgressAnimListener(this));
        animator.start();
    }

    /**
     * The bar is made visible before animating; the run goes from 0 only to 95 over one second.
     */
    void refreshProgress() {
        progressBar.setVisibility(View.VISIBLE);
        anim(0, 95, 1000);
    }

    void addHistory(WebView view, String title) {
        // nothing in the app keeps or shows a history; the caller keeps the title in currTitle
    }

    static void base64ToFile(Context context, String data, String name) {
        // Only the text after the first comma is decoded, so "data:image/png;base64,<payload>"
        // yields <payload>; with no comma indexOf gives -1 and the whole string is decoded.
        byte[] bytes = Base64.decode(data.substring(data.indexOf(',') + 1), Base64.DEFAULT);
        // The file goes in the external storage root under the given name, replacing any file
        // already there.
        File file = new File(Environment.getExternalStorageDirectory(), name);
        // try-with-resources closes the stream on both paths, and a write failure shows a toast
        // instead of throwing.
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
            CommonUtils.showToast(context, "Saved to " + file.getAbsolutePath());
        } catch (IOException e) {
            CommonUtils.showToast(context, "Could not save " + name);
        }
    }
}
