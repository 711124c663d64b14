/*
 * Holds one shared cached thread pool for background work, which makes threads as needed and
 * reuses idle ones.
 */
package app.browser.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadUtils {

    private static final ExecutorService threadProxyPool = Executors.newCachedThreadPool();

    public static ExecutorService getThreadProxyPool() {
        return threadProxyPool;
    }
}
