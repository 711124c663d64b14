/*
 * Exercises the browser's helper paths under Robolectric: saving a long-pressed image and opening
 * or sharing it through a content URI, routing EventBus events to the activity, BaseService
 * logging, download file naming, size formatting, stored settings and runtime permission answers.
 * Tests that need the screen start the activity through the BrowserTestBase helpers and then read
 * its fields or Robolectric's shadows. AppConfig flags and MainApplication statics are written
 * directly, before the events that read them.
 */
package app.browser;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowWebView;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import javax.imageio.ImageIO;

import app.base.BaseService;
import app.browser.util.*;

import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class UtilsTest extends BrowserTestBase {

    /**
     * Makes the web view report an image hit for url, long-presses it, checks that the menu has
     * four entries and clicks the given index; the test below uses 1 for a view intent and 0 for
     * one that carries the file in an extra.
     */
    private void pressImageAndPick(String url, int item) {
        web().setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.IMAGE_TYPE, url));
        assertTrue(activity.activeWebView.performLongClick());
        AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(4, shadowOf(menu).getItems().length);
        shadowOf(menu).clickOnItem(item);
    }

    /** The next activity started, past the app's own permission requests. */
    private Intent started() throws InterruptedException {
        // On each check every recorded start is drained, keeping only those that are not
        // permission requests; the first kept intent is returned once any has arrived.
        List<Intent> got = new ArrayList<>();
        waitFor(() -> {
            for (Intent i; (i = shadowOf(activity).getNextStartedActivity()) != null; ) {
                if (!PackageManager.ACTION_REQUEST_PERMISSIONS.equals(i.getAction())) got.add(i);
            }
            return !got.isEmpty();
        });
        return got.get(0);
    }

    @Test
    public void aLongPressedImageIsSavedAndOpenedOrShared() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A real 4x4 PNG is encoded so the saved file has content, which the length check below
        // needs.
        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", png);
        String url = serve("/p.png", "image/png", png.toByteArray());
        // Gives Environment an external directory; saved images land there and are counted
        // afterwards.
        ShadowEnvironment.addExternalDir("sdcard");
        startBrowsing();
        pressImageAndPick(url, 1);
        Intent view = started();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The image is handed out as a content URI under the app's authority rather than as a file
        // path.
        assertTrue(view.getData().toString().startsWith("content://app.browser/"));
        File[] saved = Environment.getExternalStorageDirectory().listFiles(File::isFile);
        assertEquals(1, saved.length);
        assertTrue(saved[0].length() > 0);
        // Sharing saves another copy, so the directory then holds two files.
        pressImageAndPick(url, 0);
        Bundle extras = started().getExtras();
        // The key of the share extra is not assumed: the first key's value must be the content
        // URI.
        assertTrue(String.valueOf(extras.get(extras.keySet().iterator().next())).startsWith("content://app.browser/"));
        assertEquals(2, Environment.getExternalStorageDirectory().listFiles(File::isFile).length);
    }

    @Test
    public void eventsReachTheBrowser() throws Exception {
        startBrowsing();
        // The load event is delivered at once, since the URL is checked without any idling.
        Event<String> load = new Event<>(MainApplication.codeLoadUrl);
        load.setData("http://127.0.0.1:8000/a.html");
        EventBus.sendEvent(load);
        assertEquals("http://127.0.0.1:8000/a.html", web().getLastLoadedUrl());
        // openUrl is called from a worker thread; the main looper is idled before the load is
        // checked.
        Thread scanner = new Thread(() -> CommonUtils.openUrl(activity, "http://127.0.0.1:8000/b.html"));
        scanner.start();
        scanner.join();
        idle(0);
        assertEquals("http://127.0.0.1:8000/b.html", web().getLastLoadedUrl());
        // With the ad-time flag on and a span of "1", the pop-video-ad event shows the ad info
        // text reading "60".
        AppConfig.replaceflag_IS_SHOWADTIME = true;
        AppConfig.replaceflag_POPVEDIOAD_SPAN = "1";
        EventBus.sendEvent(new Event<>(MainApplication.codePopVideoAd));
        idle(0);
        assertEquals(View.VISIBLE, activity.adInfoText.getVisibility());
        assertEquals("60", activity.adInfoText.getText().toString());
        // The check-vertical event turns the screen landscape; after the flag is set, 500 ms of
        // idling turns it portrait, so the activity checks the flag again later.
        EventBus.sendEvent(new Event<>(MainApplication.codeCheckVertical));
        idle(0);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        MainApplication.isVerticalVideo = true;
        idle(500);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        // a destroyed screen takes no more events
        controller.destroy();
        // The same event object is reused with a new address; the last loaded URL must stay
        // b.html.
        load.setData("http://127.0.0.1:8000/c.html");
        EventBus.sendEvent(load);
        assertEquals("http://127.0.0.1:8000/b.html", web().getLastLoadedUrl());
    }

    @Test
    public void aServiceLogsUnderItsClassName() {
        // An anonymous subclass, so the log tag looked up below is that anonymous class's name.
        BaseService service = new BaseService() {};
        RuntimeException boom = new RuntimeException("boom");
        service.log("started");
        service.logError("failed", boom);
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(service.getClass().getName());
        // log writes at DEBUG and logError at ERROR, keeping the very same throwable instance.
        assertEquals(2, logs.size());
        assertEquals(Log.DEBUG, logs.get(0).type);
        assertEquals("started", logs.get(0).msg);
        assertEquals(Log.ERROR, logs.get(1).type);
        assertSame(boom, logs.get(1).throwable);
    }

    @Test
    public void downloadFileNames() {
        String plain = "http://127.0.0.1/f/file.apk", named = "http://127.0.0.1/d?id=1", bare = "http://127.0.0.1/d?id=2";
        // A URL with no recorded name is given back whole.
        assertEquals(plain, CommonUtils.getLocalName(plain));
        // The filename is pulled out of a disposition-style value, and the first recorded name
        // wins: a later "b.zip" does not replace "a.zip".
        CommonUtils.putEndLocalName(named, "[attachment; filename=\"a.zip\"]");
        CommonUtils.putEndLocalName(named, "b.zip");
        assertEquals("a.zip", CommonUtils.getLocalName(named));
        // An empty name after "name=" records nothing, so the URL still comes back and a later
        // "c.apk" can take the slot.
        CommonUtils.putEndLocalName(bare, "name=");
        assertEquals(bare, CommonUtils.getLocalName(bare));
        CommonUtils.putEndLocalName(bare, "c.apk");
        assertEquals("c.apk", CommonUtils.getLocalName(bare));
    }

    @Test
    public void sizeText() {
        // Under 1024 bytes the count is shown whole with B; from 1024 up it is divided by 1024 per
        // unit with two decimals, so 1536/1024 gives 1.50KB and 2415919104/1024^3 gives 2.25GB.
        assertEquals("1023B", FileSizeUtils.formatFileSize(1023));
        assertEquals("1.00KB", FileSizeUtils.formatFileSize(1024));
        assertEquals("1.50KB", FileSizeUtils.formatFileSize(1536));
        assertEquals("1.00MB", FileSizeUtils.formatFileSize(1048576));
        assertEquals("2.25GB", FileSizeUtils.formatFileSize(2415919104L));
    }

    @Test
    public void settingsAreKept() {
        Context c = RuntimeEnvironment.getApplication();
        // A missing key gives the default; a set value is read back both alone and in the full
        // map.
        assertEquals("d", ConfigLoader.getConfig(c, "k", "d"));
        ConfigLoader.setConfig(c, "k", "v");
        assertEquals("v", ConfigLoader.getConfig(c, "k", "d"));
        assertEquals("v", ConfigLoader.getAllConfig(c).get("k"));
    }

    @Test
    public void permissionAnswersAreHandedBack() {
        start();
        AtomicReference<Object> answer = new AtomicReference<>();
        String[] camera = {Manifest.permission.CAMERA};
        // Both a denial and a grant come back as a boolean through the callback, and only once the
        // result of the system permission activity is fed back.
        for (int result : new int[]{PERMISSION_DENIED, PERMISSION_GRANTED}) {
            answer.set(null);
            app.web.browser.util.PermissionUtils.requestPermissions(activity, answer::set, camera);
            assertNull(answer.get());
            // Robolectric records the system request as a started-for-result activity; returning
            // its names and results extras plays the user's answer.
            shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                    new Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, camera)
                            .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[]{result}));
            assertEquals(result == PERMISSION_GRANTED, answer.get());
        }
        // Once the permission is held, the callback gets true at once and no request activity is
        // started.
        shadowOf(activity.getApplication()).grantPermissions(camera);
        answer.set(null);
        app.web.browser.util.PermissionUtils.requestPermissions(activity, answer::set, camera);
        assertEquals(true, answer.get());
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }
}
