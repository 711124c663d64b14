/*
 * Runnable that ends the refresh animation of the pull-to-refresh layout held by
 * WebRefreshHandler, which posts it after a delay.
 */
package app.browser;

class RefreshCompleteRunnable implements Runnable {
    final WebRefreshHandler webRefreshHandler;

    RefreshCompleteRunnable(WebRefreshHandler webRefreshHandler) {
        this.webRefreshHandler = webRefreshHandler;
    }

    @Override
    public void run() {
        webRefreshHandler.refreshLayout.refreshComplete();
    }
}
