/*
 * Common base for the browser tests. Before each test it puts every public AppConfig field and two
 * MainApplication flags back to the values first seen. After each test it unregisters the activity
 * from EventBus and stops the local HTTP server if one was started. Subclasses set flags, call
 * start() or startBrowsing(), and use idle, waitFor, web and serve to drive the main looper and
 * observe the web view.
 */
package app.browser;

import android.content.Intent;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Starts the browser screen as the app does, with AppConfig back at its defaults for every test. */
@RunWith(RobolectricTestRunner.class)
public abstract class BrowserTestBase {
    /**
     * The values of AppConfig's public fields as read before the first test in this JVM. The map
     * is static, so every later test restores those same values.
     */
    private static Map<Field, Object> defaults;
    protected BrowserActivity activity;
    protected ActivityController<BrowserActivity> controller;
    private HttpServer server;

    @Before
    public void resetSettings() throws Exception {
        // Filled only once, before any test has changed a flag, so a test's own changes never
        // enter the snapshot.
        if (defaults == null) {
            defaults = new HashMap<>();
            for (Field f : AppConfig.class.getFields()) {
                defaults.put(f, f.get(null));
            }
        }
        for (Map.Entry<Field, Object> e : defaults.entrySet()) {
            e.getKey().set(null, e.getValue());
        }
        // These static flags outlive an activity, so they are cleared by hand in the same way.
        MainApplication.isVideoFullScreen = false;
        MainApplication.isVerticalVideo = false;
    }

    @After
    public void tearDown() {
        // Without this, the activity's registration would stay in the process-wide default bus
        // after the test ends.
        if (activity != null && org.greenrobot.eventbus.EventBus.getDefault().isRegistered(activity)) {
            org.greenrobot.eventbus.EventBus.getDefault().unregister(activity);
        }
        if (server != null) {
            server.stop(0);
        }
    }

    protected BrowserActivity start() {
        return start(new Intent(Intent.ACTION_MAIN));
    }

    protected BrowserActivity start(Intent intent) {
        controller = Robolectric.buildActivity(BrowserActivity.class, intent).setup();
        activity = controller.get();
        // 10 ms lets work posted during setup run before the test looks at the screen.
        idle(10);
        return activity;
    }

    /** The browser screen with the welcome screen already gone. */
    protected BrowserActivity startBrowsing() {
        start();
        // 3100 ms outlasts the welcome counter, which starts at 2 and ticks once a second.
        idle(3100);
        return activity;
    }

    protected static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Robolectric's web view inside the X5 stand-in. */
    protected ShadowWebView web() {
        return shadowOf(activity.activeWebView.getView());
    }

    /** Idles the main looper until the condition holds, for work done on other threads (20 s at most). */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Each round runs 50 ms of the main looper for callbacks posted by other threads, then
        // sleeps 20 ms of real time. After 20 s the final assert fails the test.
        long deadline = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            idle(50);
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** Serves the body at the path from a server on 127.0.0.1 and returns its address. */
    protected String serve(String path, String type, byte[] body) throws IOException {
        // One server per test, created on a free port on first use. Each call adds a path to it,
        // and tearDown stops it.
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.start();
        }
        server.createContext(path, exchange -> {
            exchange.getResponseHeaders().add("Content-Type", type);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }
}
