/*
 * Pauses every running download and then swaps the two buttons' states. Add becomes enabled and
 * pause becomes disabled.
 */
package app.browser;

import android.view.View;

import com.liulishuo.filedownloader.FileDownloader;

class PauseDownloadClickListener implements View.OnClickListener {

    final BrowserActivity browser;

    PauseDownloadClickListener(BrowserActivity browser) {
        this.browser = browser;
    }

    @Override
    public void onClick(View v) {
        FileDownloader.getImpl().pauseAll();

        browser.addButton.setEnabled(true);
        browser.pauseButton.setEnabled(false);
    }
}
