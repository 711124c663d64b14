/*
 * Serves as the More button handler, which shows a two-item list dialog, and also as that list's
 * click handler. Item 0 reloads the active page through ReloadAdClickListener; item 1 opens the
 * page's URL in an outside browser.
 */
package app.browser;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

class MoreClickListener implements View.OnClickListener, DialogInterface.OnClickListener {

    final BrowserActivity browser;

    MoreClickListener(BrowserActivity browser) {
        this.browser = browser;
    }

    @Override
    public void onClick(View v) {
        String[] items = new String[]{"Refresh", "Open in browser"};
        new AlertDialog.Builder(browser).setItems(items, this).show();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // With no active page, neither item has a view or URL to act on, so the choice is ignored.
        if (browser.activeWebView == null) {
            return;
        }
        if (which == 0) {
            new ReloadAdClickListener(browser).onClick(browser.activeWebView);
        } else if (which == 1) {
            BrowserActivity.openBrowser(browser, browser.activeWebView.getUrl());
        }
    }
}
