/*
 * Drives BrowserActivity through Robolectric the way a user would. It covers the welcome counter
 * and privacy consent, the address bar, the bar buttons, the menu and back key, pull-to-refresh,
 * the QR button, file choosers, long presses, downloads, and the AppConfig switches that turn
 * these off. Each test sets AppConfig flags before start() or startBrowsing() from
 * BrowserTestBase. It then acts through clicks, key events or the web view's client callbacks, and
 * checks views, toasts, dialogs and started intents. Clicks and key presses are followed by a
 * short idle so that work posted on the main looper has run before the check.
 */
package app.browser;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.ImageButton;

import androidx.appcompat.app.AlertDialog;

import app.browser.util.ConfigLoader;
import app.scanner.activity.CaptureActivity;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.sun.net.httpserver.HttpServer;
import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class BrowserScreenTest extends BrowserTestBase {
    /**
     * Read once, when the class loads. Tests compare loaded URLs against it, so no test in this
     * class may change AppConfig.replaceflag_mHomeUrl.
     */
    private static final String HOME = AppConfig.replaceflag_mHomeUrl;

    /**
     * Clicks the view, then runs 10 ms of the main looper so that handlers posted by the click
     * have run before the caller checks state.
     */
    private void click(int id) {
        activity.findViewById(id).performClick();
        idle(10);
    }

    /**
     * Sends both a down and an up event, as a real key press does, so a handler that acts on
     * either one sees the press.
     */
    private void key(int code) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
        idle(10);
    }

    /**
     * The address reported by the activity's current web view, used after back and forward moves
     * through the pushed history.
     */
    private String url() {
        return activity.activeWebView.getUrl();
    }

    private int vis(int id) {
        return activity.findViewById(id).getVisibility();
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * The latest dialog, cast to the AppCompat AlertDialog. The More menu, the file chooser and
     * the storage dialog are all read this way.
     */
    private static AlertDialog alert() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Pops the next intent the activity started. Each call consumes one, so a second call sees the
     * following intent, or null when there is none.
     */
    private Intent next() {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void welcomeCounterCountsDownAndATapSkipsIt() {
        start();
        // The counter starts at 2 and drops by one per second of looper time. The home page is not
        // loaded while it runs.
        assertEquals("2", activity.counterText.getText().toString());
        idle(1000);
        assertEquals("1", activity.counterText.getText().toString());
        assertNull(web().getLastLoadedUrl());
        // Tapping the counter skips the rest of the wait: the welcome layout goes, the site layout
        // shows and HOME is loaded.
        click(R.id.counterDown);
        assertEquals(GONE, activity.welcomeLayout.getVisibility());
        assertEquals(VISIBLE, activity.websiteLayout.getVisibility());
        assertEquals(HOME, web().getLastLoadedUrl());
    }

    @Test
    public void privacyScreenWaitsForConsent() {
        AppConfig.replaceflag_IS_SHOW_REGLAWS = true;
        // the consent key and value are hidden blanks, so only a stored non-blank value (under the same blank key) means "not agreed"
        ConfigLoader.setConfig(RuntimeEnvironment.getApplication(), "", "x");
        start();
        // 3100 ms outlasts the welcome counter, so the privacy layout is shown next instead of the
        // browser, and the counter is hidden.
        idle(3100);
        assertEquals(VISIBLE, activity.lawsLayout.getVisibility());
        assertEquals(GONE, vis(R.id.counterDown));
        click(R.id.iv_welcome);
        // Disagreeing keeps the welcome screen up and explains why with a toast.
        click(R.id.tv_disagree);
        assertEquals(VISIBLE, activity.welcomeLayout.getVisibility());
        assertEquals("Please agree to the privacy policy to continue", toast());
        for (int link : new int[]{R.id.linkLaws, R.id.linkPrivate}) {
            // Loading "-" first means the later check can only pass if the link click itself
            // replaced the last loaded URL of the welcome web view.
            activity.welcomeWebView.loadUrl("-");
            click(link);
            assertEquals(VISIBLE, activity.websiteFrame.getVisibility());
            assertEquals("", shadowOf(activity.welcomeWebView).getLastLoadedUrl());
            // The close button hides the web frame again, so the next link starts from the same
            // state.
            click(R.id.btnCloseWeb);
            assertEquals(GONE, activity.websiteFrame.getVisibility());
        }
        // Agreeing overwrites the stored consent value, closes the welcome screen and loads the
        // home page.
        click(R.id.tv_agree);
        assertEquals("", ConfigLoader.getConfig(activity, "", "x"));
        assertEquals(GONE, activity.welcomeLayout.getVisibility());
        assertEquals(HOME, web().getLastLoadedUrl());
    }

    /**
     * Puts the text in the address bar and sends only the Enter key-down. The checks that follow
     * show the load happens on that event alone.
     */
    private void enter(String text) {
        activity.searchText.setText(text);
        activity.searchText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    }

    @Test
    public void enterInTheAddressBarLoadsTheFormattedAddress() {
        startBrowsing();
        // Empty input loads the search engine address. Any other input goes through formatUrl,
        // which leaves "example.org/a" as it is.
        enter("");
        assertEquals(AppConfig.replaceflag_search_engine_baidu, web().getLastLoadedUrl());
        enter("example.org/a");
        assertEquals(activity.formatUrl("example.org/a"), web().getLastLoadedUrl());
        assertEquals("example.org/a", web().getLastLoadedUrl());
        // A finished page copies its address into the address bar.
        web().getWebViewClient().onPageFinished(activity.activeWebView.getView(), "example.org/a");
        assertEquals("example.org/a", activity.searchText.getText().toString());
        // every title "contains" the hidden blank, so each page start and finish loads ""
        assertEquals("", web().getLastLoadedUrl());
    }

    @Test
    public void barButtonsMenuAndBackKeyNavigate() {
        startBrowsing();
        web().pushEntryToHistory("http://a/");
        web().pushEntryToHistory("http://b/");
        web().getWebViewClient().onPageFinished(activity.activeWebView.getView(), "http://b/");
        // the bar shows the state on the buttons' images: back enabled, forward faint
        assertEquals(255, ((ImageButton) activity.findViewById(R.id.btnBack1)).getDrawable().getAlpha());
        assertTrue(((ImageButton) activity.findViewById(R.id.btnForward1)).getDrawable().getAlpha() < 255);
        // Back, forward and the hardware back key move through that history: b to a, a to b, then
        // b to a.
        click(R.id.btnBack1);
        assertEquals("http://a/", url());
        click(R.id.btnForward1);
        assertEquals("http://b/", url());
        key(KeyEvent.KEYCODE_BACK);
        assertEquals("http://a/", url());
        click(R.id.btnHome1);
        assertEquals(HOME, web().getLastLoadedUrl());
        click(R.id.btnMore);
        // The first item of the More menu reloads the page.
        alert().getListView().performItemClick(null, 0, 0);
        assertEquals(1, web().getReloadInvocations());
        // Registers another app's activity for the intent the menu's second item looks up, so that
        // item can hand HOME to it as an explicit intent.
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new android.content.pm.ActivityInfo();
        browser.activityInfo.packageName = "other";
        browser.activityInfo.name = "other.Browser";
        browser.activityInfo.applicationInfo = new android.content.pm.ApplicationInfo();
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent("").addCategory(""), browser);
        click(R.id.btnMore);
        alert().getListView().performItemClick(null, 1, 1);
        Intent open = next();
        assertEquals("other.Browser", open.getComponent().getClassName());
        assertEquals(HOME, open.getDataString());
        // On the exit dialog, the sure button closes the dialog and keeps the activity. On the
        // MessageDialog that the back key opens, the cancel button finishes the activity.
        click(R.id.btnExit1);
        Dialog exit = ShadowDialog.getLatestDialog();
        exit.findViewById(R.id.sure).performClick();
        assertFalse(exit.isShowing() || activity.isFinishing());
        key(KeyEvent.KEYCODE_BACK);
        exit = ShadowDialog.getLatestDialog();
        assertTrue(exit instanceof MessageDialog);
        exit.findViewById(R.id.cancel).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutTheExitDialogTheFirstBackPressOnlyWarns() throws Exception {
        AppConfig.replaceflag_IS_SHOW_EXITDIALOG = false;
        startBrowsing();
        // the last press is more than 2 s ago (a second press within 2 s would end the JVM)
        Field last = BrowserActivity.class.getDeclaredField("lastBackPressTime");
        last.setAccessible(true);
        last.set(null, 0L);
        // With lastBackPressTime at 0, the exit button only shows a toast and leaves the activity
        // running.
        click(R.id.btnExit1);
        assertEquals(activity.getString(R.string.eddbhaghedf), toast());
        assertFalse(activity.isFinishing());
        // Resetting the static field again keeps this press from counting as a recent one in a
        // later test running in the same JVM.
        last.set(null, 0L);
    }

    @Test
    public void pullToRefreshInTheSecondWebViewLoadsAndCompletes() {
        AppConfig.replaceflag_IS_WEB_DOWNPULL = true;
        start();
        PtrClassicFrameLayout pull = activity.findViewById(R.id.fragment_rotate_header_with_text_view_frame);
        // no page loaded yet: a pull loads the home page
        pull.autoRefresh(true, 0);
        assertEquals(HOME, web().getLastLoadedUrl());
        // After the welcome wait, the second web view is the active one and the first is hidden.
        idle(3100);
        assertSame(activity.findViewById(R.id.webview2), activity.activeWebView);
        assertEquals(GONE, vis(R.id.webview1));
        // Even with an entry in history, a pull loads HOME. The refresh indicator stays on until
        // about 1600 ms of looper time have run.
        web().pushEntryToHistory("http://a/");
        pull.autoRefresh(true, 0);
        assertTrue(pull.isRefreshing());
        assertEquals(HOME, web().getLastLoadedUrl());
        assertEquals(HOME, url());
        idle(1600);
        assertFalse(pull.isRefreshing());
    }

    @Test
    public void qrButtonOpensTheScanner() {
        startBrowsing();
        click(R.id.QR_code_icon);
        // Without ads the QR button goes straight to the scanner activity.
        assertEquals(CaptureActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void withAdsTheQrButtonAsksFirst() {
        AppConfig.replaceflag_IS_SHOW_AD = true;
        startBrowsing();
        click(R.id.QR_code_icon);
        Dialog ask = ShadowDialog.getLatestDialog();
        ask.findViewById(R.id.cancel).performClick();
        assertFalse(ask.isShowing());
        click(R.id.QR_code_icon);
        ShadowDialog.getLatestDialog().findViewById(R.id.sure).performClick();
        Intent i;
        while ((i = next()).getComponent() == null) ;
        assertEquals(CaptureActivity.class.getName(), i.getComponent().getClassName());
    }

    /**
     * Opens the page's file chooser with a callback that stores whatever it receives in got[0].
     * The initial Uri.EMPTY marks the callback as not yet called, so a later null shows it ran
     * with null.
     */
    private Uri[][] choose() {
        Uri[][] got = {{Uri.EMPTY}};
        web().getWebChromeClient().onShowFileChooser(activity.activeWebView.getView(), r -> got[0] = r, null);
        idle(10);
        return got;
    }

    @Test
    public void aPageFileChooserGetsThePickedFile() {
        startBrowsing();
        Uri[][] got = choose();
        AlertDialog chooser = alert();
        // The chooser offers exactly two items. Item 0 starts an activity for result with request
        // code 11, and item 1 starts a system chooser for picking a file.
        assertEquals(2, chooser.getListView().getCount());
        chooser.getListView().performItemClick(null, 0, 0);
        assertEquals(11, shadowOf(activity).getNextStartedActivityForResult().requestCode);
        chooser.getListView().performItemClick(null, 1, 1);
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, pick.getAction());
        // The picked file's URI reaches the page's callback as a one-element array.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://f/1")));
        assertArrayEquals(new Uri[]{Uri.parse("content://f/1")}, got[0]);
        got = choose();
        // Cancelling the chooser dialog answers the page's callback with null.
        alert().cancel();
        idle(10);
        assertNull(got[0]);
    }

    /**
     * Registers an external directory, long-presses the web view and reports whether the press was
     * consumed.
     */
    private boolean longPress() {
        ShadowEnvironment.addExternalDir("ext");
        boolean used = activity.activeWebView.performLongClick();
        idle(10);
        return used;
    }

    @Test
    public void withoutCopyingTheClipboardTaskKeepsRunningAndALongPressIsNotConsumed() {
        AppConfig.replaceflag_IS_CAN_COPY = false;
        startBrowsing();
        ClipboardManager clip = activity.getSystemService(ClipboardManager.class);
        clip.setPrimaryClip(ClipData.newPlainText("", "secret"));
        // 4100 ms lets the repeating clipboard task run. A non-zero next scheduled time shows that
        // it is still scheduled afterwards.
        idle(4100);
        assertNotEquals(0, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().toMillis());
        // the task asks for a system service under a hidden blank name, gets null and clears nothing
        assertEquals("secret", clip.getPrimaryClip().getItemAt(0).getText().toString());
        // the picture-saving listener replaced the consuming one: with storage access (Robolectric's default) a press is let through
        assertFalse(longPress());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void storageAccessDialogButtons() {
        startBrowsing();
        // Denying the all-files access op makes a long press ask for storage access in a dialog.
        shadowOf(activity.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                activity.getApplicationInfo().uid, activity.getPackageName(), AppOpsManager.MODE_IGNORED);
        longPress();
        AlertDialog ask = alert();
        // The negative button only closes the dialog. The positive one closes it and starts an
        // activity.
        ask.getButton(Dialog.BUTTON_NEGATIVE).performClick();
        idle(10);
        assertFalse(ask.isShowing());
        longPress();
        alert().getButton(Dialog.BUTTON_POSITIVE).performClick();
        idle(10);
        assertFalse(alert().isShowing());
        assertEquals("", next().getAction());
    }

    @Test
    public void aPageDownloadTakesTheBlobBranch() throws Exception {
        startBrowsing();
        String u = "http://127.0.0.1:9/f.apk";
        web().getDownloadListener().onDownloadStart(u, "", "", "", 1);
        // The listener's work finishes off the main thread, so waitFor idles until the web view
        // has loaded the URL written twice, and a toast has been shown.
        waitFor(() -> (u + u).equals(web().getLastLoadedUrl()));
        assertEquals(activity.getString(R.string.abffgadbeaq), toast());
    }

    @Test
    public void theDownloadPanelShowsProgressPausesHidesAndOpensTheFile() throws Exception {
        startBrowsing();
        // The latch holds the slow server after its first byte. This keeps the download in
        // progress while the panel is checked, paused and cancelled.
        CountDownLatch go = new CountDownLatch(1);
        HttpServer slow = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        slow.createContext("/", x -> {
            // Two bytes are announced but only one is sent before the wait, so the transfer cannot
            // complete until the latch opens.
            x.sendResponseHeaders(200, 2);
            x.getResponseBody().write(1);
            x.getResponseBody().flush();
            try {
                go.await(20, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
            }
            x.getResponseBody().write(2);
            x.close();
        });
        slow.setExecutor(Executors.newCachedThreadPool());
        slow.start();
        activity.down("http://127.0.0.1:" + slow.getAddress().getPort() + "/s.apk");
        assertEquals(VISIBLE, activity.downloadPanel.getVisibility());
        assertFalse(activity.addButton.isEnabled());
        // Under Robolectric the system does not start the downloader's service. The test builds
        // the service from the intent the app asked for and runs its start command by hand.
        if (!FileDownloader.getImpl().isServiceConnected()) {
            ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
            waitFor(() -> app.peekNextStartedService() != null);
            Robolectric.buildService(FileDownloadService.SharedMainProcessService.class, app.getNextStartedService()).create().startCommand(0, 1);
        }
        // The panel label is the file name, a line break and a status string. It appears once
        // progress has been reported.
        String label = "s.apk\n" + activity.getString(R.string.aibgcdabeic);
        waitFor(() -> label.equals(activity.downloadInfoLabel.getText().toString()));
        click(R.id.mSingleDownloadPauseBtn);
        assertTrue(activity.addButton.isEnabled());
        assertFalse(activity.pauseButton.isEnabled());
        click(R.id.mSingleDownloadCancelBtn);
        assertEquals(GONE, activity.downloadPanel.getVisibility());
        // Releasing the latch lets the slow handler finish, so its thread is not left blocked.
        go.countDown();
        // A complete 3000-byte file from the base server. When it is done the panel hides, a view
        // intent for an APK with a content URI from the app's provider is started, and a toast is
        // shown.
        activity.down(serve("/f.apk", "application/octet-stream", new byte[3000]));
        waitFor(() -> activity.downloadPanel.getVisibility() == GONE);
        slow.stop(0);
        Intent open = next();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("application/vnd.android.package-archive", open.getType());
        assertTrue(open.getDataString().matches("content://app\\.browser/.*/f\\.apk"));
        assertEquals(activity.getString(R.string.ffcdadbbegk), toast());
        // the file lands in the app's own download folder, which other apps can't write
        assertTrue(new File(activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "f.apk").exists());
        // a failed download says so and can be started again
        String gone = "http://127.0.0.1:" + slow.getAddress().getPort() + "/g.apk";
        // The slow server has been stopped, so this request cannot succeed. The failure toast
        // names the URL, add is enabled again and pause is disabled.
        activity.down(gone);
        waitFor(() -> ("Download failed: " + gone).equals(toast()));
        assertTrue(activity.addButton.isEnabled());
        assertFalse(activity.pauseButton.isEnabled());
    }

    @Test
    public void withoutTheWelcomeTheHomePageOpensAtOnce() {
        // Without the welcome screen, the home page is loaded during start with no counter wait.
        AppConfig.replaceflag_IS_SHOW_WELCOME = false;
        start();
        assertEquals(GONE, activity.welcomeLayout.getVisibility());
        assertEquals(HOME, web().getLastLoadedUrl());
    }

    @Test
    public void withDownloadsOffAPageDownloadIsRefused() throws Exception {
        // With downloads off, a page download shows a failure toast for that URL plus a configured
        // message, and the web view stays on HOME.
        AppConfig.replaceflag_IS_ALLOW_DOWNLOAD = false;
        startBrowsing();
        web().getDownloadListener().onDownloadStart("http://h/f", "", "", "", 1);
        waitFor(() -> "Download failed: http://h/f".equals(toast()));
        assertTrue(ShadowToast.showedToast(activity.getString(R.string.bfddfhaaegt)));
        assertEquals(HOME, web().getLastLoadedUrl());
    }

    @Test
    public void uploadResultsGoToThePageByRequest() {
        startBrowsing();
        Uri[][] got = choose();
        // Item 0 answered with RESULT_OK and no data still passes the page one URI, a content URI
        // under the app's provider.
        alert().getListView().performItemClick(null, 0, 0);
        Intent camera = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, null);
        assertEquals(1, got[0].length);
        assertTrue(got[0][0].toString().startsWith("content://app.browser/"));
        got = choose();
        // Item 1 answered with several files in ClipData passes them all on, in order.
        alert().getListView().performItemClick(null, 1, 1);
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        Intent two = new Intent();
        two.setClipData(ClipData.newRawUri("", Uri.parse("content://f/1")));
        two.getClipData().addItem(new ClipData.Item(Uri.parse("content://f/2")));
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, two);
        assertEquals(2, got[0].length);
        assertEquals("content://f/2", got[0][1].toString());
    }
}
