/*
 * Drives the browser's web callbacks directly through the chrome and view clients that web()
 * exposes, then checks the activity's views, dialogs, orientation and Robolectric's shadows. The
 * tests cover page progress and title, JavaScript alert and confirm dialogs, geolocation and
 * camera prompts, full-screen video, the JavaScript download and image bridge, the file chooser
 * and the floating web view. Every test calls startBrowsing first; the small helpers fetch the
 * page's platform WebView, the latest dialog's views and view visibility.
 */
package app.browser.web;

import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Environment;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.browser.BrowserTestBase;
import app.browser.MainApplication;
import app.browser.R;
import app.browser.AppConfig;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class WebPageTest extends BrowserTestBase {
    static final String URL = "http://127.0.0.1:8000/page.html";

    /**
     * The platform WebView wrapped by the page controller's mWebView, passed to the client
     * callbacks as the calling view.
     */
    private android.webkit.WebView view() {
        return activity.pageController.mWebView.getView();
    }

    private WebChromeClient chrome() {
        return web().getWebChromeClient();
    }

    /**
     * Searches only the most recently shown dialog, so it must follow the callback that opened
     * that dialog.
     */
    private static View dialogView(int id) {
        return ShadowDialog.getLatestDialog().findViewById(id);
    }

    private int shown(int id) {
        return activity.findViewById(id).getVisibility();
    }

    @Test
    public void pageEventsRunTheProgressBarTitleAndWebView() {
        startBrowsing();
        ProgressBar bar = activity.findViewById(R.id.progressBar1);
        // Returning false lets the web view load the address itself, and the progress bar is shown
        // for it.
        assertFalse(web().getWebViewClient().shouldOverrideUrlLoading(view(), URL + "?next"));
        assertEquals(View.VISIBLE, bar.getVisibility());
        // After about a second of idling the bar reads 95 with no progress report, so it is
        // advanced over time on the main looper.
        idle(1100);
        assertEquals(95, bar.getProgress());
        // A report of 50 while the bar is already at 95 still ends at 100 and hides the bar after
        // 200 ms.
        chrome().onProgressChanged(view(), 50);
        idle(200);
        assertEquals(100, bar.getProgress());
        assertEquals(View.GONE, bar.getVisibility());
        chrome().onReceivedTitle(view(), "Page");
        assertEquals("Page", ((EditText) activity.findViewById(R.id.search_text)).getText().toString());
        // BrowserActivity.onReceivedTitle: every title contains the blank, so it loads the blank address
        assertEquals("", web().getLastLoadedUrl());
        // A finished page makes a hidden web view visible again.
        activity.pageController.mWebView.setVisibility(View.GONE);
        web().getWebViewClient().onPageFinished(view(), URL);
        assertEquals(View.VISIBLE, activity.pageController.mWebView.getVisibility());
    }

    @Test
    public void jsAlertAndConfirmAnswerThePageFromTheDialog() {
        startBrowsing();
        List<JsResult> confirmed = new ArrayList<>();
        // Each result adds itself to the list when confirmed, so the list shows which dialogs were
        // answered with sure.
        JsResult hello = new JsResult(confirmed::add), sure = new JsResult(confirmed::add), bye = new JsResult(confirmed::add);
        // True means the app shows the dialog itself; sure confirms the alert, while cancel
        // cancels both the confirm and the second alert.
        assertTrue(chrome().onJsAlert(view(), URL, "Hello", hello));
        assertEquals("Hello", ((TextView) dialogView(R.id.content_text)).getText().toString());
        dialogView(R.id.sure).performClick();
        assertTrue(chrome().onJsConfirm(view(), URL, "Sure?", sure));
        dialogView(R.id.cancel).performClick();
        assertTrue(chrome().onJsAlert(view(), URL, "Bye", bye));
        dialogView(R.id.cancel).performClick();
        assertEquals(Arrays.asList(hello), confirmed);
        assertTrue(shadowOf(sure).wasCancelled() && shadowOf(bye).wasCancelled() && !shadowOf(hello).wasCancelled());
    }

    @Test
    public void geolocationAllowGrantsAndDenyAnswersNothing() {
        startBrowsing();
        List<String> calls = new ArrayList<>();
        // The callback records origin, allow and retain joined; sure gives allow true and retain
        // false, while cancel on the second prompt calls nothing, leaving one entry.
        chrome().onGeolocationPermissionsShowPrompt("http://o/", (o, allow, retain) -> calls.add(o + allow + retain));
        dialogView(R.id.sure).performClick();
        chrome().onGeolocationPermissionsShowPrompt("http://p/", (o, allow, retain) -> calls.add(o + allow + retain));
        dialogView(R.id.cancel).performClick();
        assertEquals(Arrays.asList("http://o/truefalse"), calls);
    }

    @Test
    public void cameraAndMicrophoneRequestIsGranted() {
        startBrowsing();
        String[][] granted = {null};
        chrome().onPermissionRequest(new PermissionRequest() {
            public Uri getOrigin() { return Uri.parse(URL); }
            public String[] getResources() { return new String[]{RESOURCE_VIDEO_CAPTURE, RESOURCE_AUDIO_CAPTURE}; }
            public void grant(String[] r) { granted[0] = r; }
            // deny fails the test, so the request must be granted with exactly the asked
            // resources, in the same order.
            public void deny() { fail(); }
        });
        assertArrayEquals(new String[]{PermissionRequest.RESOURCE_VIDEO_CAPTURE, PermissionRequest.RESOURCE_AUDIO_CAPTURE}, granted[0]);
    }

    @Test
    public void fullScreenVideoHidesTheBarsAndTurnsTheScreen() {
        // With the direction flag on, showing a custom view also adds an orientation toggle as the
        // decor view's last child.
        AppConfig.replaceflag_IS_SHOW_DIRECTION = true;
        startBrowsing();
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        View video = new View(activity);
        int[] hidden = {0};
        chrome().onShowCustomView(video, () -> hidden[0]++);
        View direction = decor.getChildAt(decor.getChildCount() - 1);
        assertSame(decor, video.getParent());
        // GONE is 8, so 24 can only come from three GONE values; VISIBLE is 0, so the later sums
        // of 0 mean every view is visible.
        assertEquals(View.GONE * 3, shown(R.id.topSearchBar) + shown(R.id.bottomNavigateBar) + shown(R.id.progressBar1));
        assertEquals(View.GONE, activity.pageController.mWebView.getVisibility());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        // Each click on the toggle flips between portrait and landscape.
        direction.performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        direction.performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        // Hiding removes the video and the toggle, calls the callback once, restores the bars and
        // web view and returns to portrait.
        chrome().onHideCustomView();
        assertNull(video.getParent());
        assertNull(direction.getParent());
        assertEquals(1, hidden[0]);
        assertEquals(View.VISIBLE, shown(R.id.topSearchBar) + shown(R.id.bottomNavigateBar));
        assertEquals(View.VISIBLE, activity.pageController.mWebView.getVisibility());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        chrome().onShowCustomView(new View(activity), () -> hidden[0]++);
        // Back while a video is full screen is consumed, leaves full screen, clears
        // MainApplication.isVideoFullScreen and brings the bars back in portrait.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(MainApplication.isVideoFullScreen);
        assertEquals(View.VISIBLE, shown(R.id.topSearchBar) + shown(R.id.bottomNavigateBar) + shown(R.id.progressBar1));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
    }

    @Test
    public void blobDownloadIsSavedAndImageClickReachesTheCallback() throws Exception {
        startBrowsing();
        // The bridge object is registered under an empty name, so it is fetched by that key.
        WebJsInterface js = (WebJsInterface) web().getJavascriptInterface("");
        // down runs on a worker thread; after idling, the base64 data is written to external
        // storage under the last part of the name only, so the ../d/ part is dropped.
        Thread page = new Thread(() -> js.down("data:text/plain;base64," + Base64.encodeToString("hi".getBytes(), 0), "../d/a.txt"));
        page.start();
        page.join();
        idle(10);
        File file = new File(Environment.getExternalStorageDirectory(), "a.txt");
        assertEquals("hi", new String(Files.readAllBytes(file.toPath())));
        assertEquals("Saved to " + file.getAbsolutePath(), ShadowToast.getTextOfLatestToast());
        // An empty data URI named ".." saves nothing and shows the failure toast with an empty
        // name.
        js.down("data:,", "..");
        idle(10);
        assertEquals("Could not save ", ShadowToast.getTextOfLatestToast());
        List<Object> images = new ArrayList<>();
        activity.pageController.callback = images::add;
        // Only the first image click reaches the callback; the second is not passed on.
        js.openImage("http://i/1.png");
        js.openImage("http://i/2.png");
        assertEquals(Arrays.asList("http://i/1.png"), images);
    }

    @Test
    public void fileChooserOpensTheAppsChooser() {
        startBrowsing();
        List<Uri[]> picked = new ArrayList<>();
        // True means the app owns the callback; the chooser lists two entries, and cancelling it
        // answers the callback with null.
        assertTrue(chrome().onShowFileChooser(view(), picked::add, null));
        AlertDialog chooser = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(2, chooser.getListView().getCount());
        chooser.cancel();
        idle(10);
        assertEquals(1, picked.size());
        assertNull(picked.get(0));
    }

    @Test
    public void floatWebViewDragsAndReloads() {
        startBrowsing();
        // The root is added to the content frame with FrameLayout params so it has margins to
        // move.
        FloatWebView floating = new FloatWebView(activity);
        View root = floating.getView();
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(root, new FrameLayout.LayoutParams(300, 300));
        // A move of 5 and 8 pixels from the down point is not taken as a drag; the move to 60,90
        // is, and sets the margins to that point minus the 10,10 down point, 50 and 80.
        assertFalse(floating.onTouch(root, MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0)));
        assertFalse(floating.onTouch(root, MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 15, 18, 0)));
        assertTrue(floating.onTouch(root, MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 60, 90, 0)));
        FrameLayout.LayoutParams p = (FrameLayout.LayoutParams) root.getLayoutParams();
        assertEquals(50, p.leftMargin);
        assertEquals(80, p.topMargin);
        // The icon click reloads the floating web view once.
        root.findViewById(R.id.mike_icon).performClick();
        assertEquals(1, shadowOf(floating.getWebView().getView()).getReloadInvocations());
    }
}
