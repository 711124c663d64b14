/*
 * Starts a FileDownloader task for the stored URL into the app's external downloads folder and
 * switches the browser's buttons to the downloading state. Progress is reported through a
 * DownloadProgressListener.
 */
package app.browser;

import android.os.Environment;
import android.view.View;

import com.liulishuo.filedownloader.FileDownloader;

class DownloadClickListener implements View.OnClickListener {

    final BrowserActivity browser;

    final String url;

    DownloadClickListener(BrowserActivity browser, String newUrl) {
        this.browser = browser;
        url = newUrl;
    }

    @Override
    public void onClick(View v) {
        // Passing true to setPath treats the path as a folder, so the library picks the file name;
        // progress callbacks are capped at 300 and speed updates come at most every 400 ms.
        FileDownloader.getImpl().create(url)
                .setPath(browser.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath(), true)  // 以绝对路径的方式指定文件夹路径
                .setCallbackProgressTimes(300)
                .setMinIntervalUpdateSpeed(400)
                .setListener(new DownloadProgressListener(this)).start();

        // Add stays disabled and pause enabled until the progress listener's error callback
        // restores them.
        browser.addButton.setEnabled(false);
        browser.pauseButton.setEnabled(true);
    }
}
