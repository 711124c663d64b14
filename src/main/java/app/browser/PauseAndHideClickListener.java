/*
 * Pauses every running download through FileDownloader and then hides the download panel, so one
 * button both stops downloads and closes the panel.
 */
package app.browser;

import android.view.View;

import com.liulishuo.filedownloader.FileDownloader;

class PauseAndHideClickListener implements View.OnClickListener {

    final BrowserActivity browser;

    PauseAndHideClickListener(BrowserActivity browser) {
        this.browser = browser;
    }

    @Override
    public void onClick(View v) {
        FileDownloader.getImpl().pauseAll();
        browser.downloadPanel.setVisibility(View.GONE);
    }
}
