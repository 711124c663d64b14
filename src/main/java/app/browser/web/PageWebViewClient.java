/*
 * Web view client that decides, for each navigation, whether the page loads in the web view or
 * goes to another app through an intent. URLs starting with one of three excluded prefixes (one is
 * "ftp"), or having no scheme, load normally. Other URLs are checked against a list of prefixes
 * and, on a match, passed to startActivity. Page start and finish push the URL and then the
 * document title to webViewPage. Finishing also hides the progress bar and shows the web view. SSL
 * errors cancel the load, and requests are never intercepted.
 */
package app.browser.web;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.text.TextUtils;
import android.view.View;

import decoder.StringDecoder;

import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class PageWebViewClient extends WebViewClient {
    final WebPageController webPageController;

    public PageWebViewClient(WebPageController webPageController) {
        this.webPageController = webPageController;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // The request overload passes its URL to the string overload, so both callback paths share
        // one decision.
        return shouldOverrideUrlLoading(view, request.getUrl().toString());
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        Uri uri = null;
        // firstPrefixMatch records an early prefix match. checkPrefixes is set only for a URL that
        // has a scheme and passed the exclusion test.
        boolean firstPrefixMatch = false;
        boolean checkPrefixes = false;

        try {
            // Excluded prefixes skip parsing entirely, which leaves checkPrefixes false so the web
            // view loads them.
            if (!(url.startsWith(StringDecoder.decode(""))
                    || url.startsWith(StringDecoder.decode("")) || url.startsWith("ftp"))) {
                uri = Uri.parse(url);
                // Uri.parse does not validate its input. An empty scheme marks a relative or bare
                // address, which also loads in place.
                if (!TextUtils.isEmpty(uri.getScheme())) {
                    firstPrefixMatch = url.startsWith(StringDecoder.decode(""));
                    checkPrefixes = true;
                }
            }
        } catch (Exception exception) {
            // fall through and let the WebView load the URL
        }

        if (checkPrefixes) {
            String prefix = StringDecoder.decode("");
            try {
                // Open matching URLs through an intent instead of the WebView
                if (firstPrefixMatch
                        || url.startsWith(StringDecoder.decode(""))
                        || url.startsWith("")
                        || url.startsWith(StringDecoder.decode(""))
                        || url.startsWith(StringDecoder.decode(""))
                        || url.startsWith(StringDecoder.decode(""))
                        || url.startsWith(StringDecoder.decode(""))
                        || url.startsWith(StringDecoder.decode(""))
                        || url.startsWith(prefix)
                        || url.startsWith(StringDecoder.decode(""))) {
                    // startActivity runs on the controller's context and throws if no app handles
                    // the intent. The catch below handles that case.
                    Intent intent = new Intent(StringDecoder.decode(""), uri);
                    webPageController.context.startActivity(intent);
                }
                // Once the prefixes are checked, the load counts as handled whether or not an
                // intent was sent. Only an exception lets it reach the fallback.
                return true;
            } catch (Exception exception) {
                // fall through and let the WebView load the URL
            }
        }

        // Loads that stay in the web view refresh the controller's progress, then return false so
        // the web view proceeds.
        webPageController.refreshProgress();
        return false;
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap favicon) {
        // The URL stands in as the page title until loading finishes; webViewPage may be null, so
        // it is checked.
        if (webPageController.webViewPage != null) {
            webPageController.webViewPage.onReceivedTitle(url);
        }
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        super.onLoadResource(view, url);
    }

    @Override
    public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        super.onReceivedError(webView, errorCode, description, failingUrl);
    }

    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Both SSL overloads cancel, so a certificate error stops the load instead of proceeding.
        handler.cancel();
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, com.tencent.smtt.export.external.interfaces.SslError error) {
        handler.cancel();
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        // Finishing a load hides the progress bar, reveals the web view, and replaces the
        // provisional URL title with the document title.
        webPageController.progressBar.setVisibility(View.GONE);
        webPageController.mWebView.setVisibility(View.VISIBLE);
        if (webPageController.webViewPage != null) {
            webPageController.webViewPage.onReceivedTitle(webView.getTitle());
        }
        super.onPageFinished(webView, url);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView webView, String url) {
        // Returning null lets every request load normally, unchanged.
        return null;
    }
}
