/*
 * Shows a download's progress in the browser's download label and reacts to how it ends. On error
 * it re-enables add, disables pause and toasts the failed URL. On completion it hides a view on
 * the UI thread, passes the file to the APK installer and toasts the saved path. All browser state
 * is reached through the click listener that created it.
 */
package app.browser;

import decoder.StringDecoder;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadSampleListener;

import app.browser.util.FileSizeUtils;
import app.browser.util.ToastUtils;
import app.browser.install.ApkInstaller;

import java.io.File;
import java.text.DecimalFormat;

class DownloadProgressListener extends FileDownloadSampleListener {

    final DownloadClickListener downloadClick;

    DownloadProgressListener(DownloadClickListener downloadClick) {
        this.downloadClick = downloadClick;
    }

    @Override
    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        super.progress(task, soFarBytes, totalBytes);

        String sizeText = FileSizeUtils.formatFileSize(soFarBytes) + "/" + FileSizeUtils.formatFileSize(totalBytes);
        String percentText;
        // A total of zero or less means the size is unknown, and skipping the division avoids
        // dividing by zero.
        if (totalBytes > 0) {
            DecimalFormat df = new DecimalFormat(StringDecoder.decode(""));
            // long arithmetic keeps the percentage from overflowing on large files
            percentText = df.format((long) soFarBytes * 100 / totalBytes) + "%";
        } else {
            percentText = StringDecoder.decode("");
        }
        // The task speed is treated as kilobytes per second and multiplied by 1024 before
        // formatting, so a speed of 2 is shown as 2048 bytes.
        downloadClick.browser.downloadInfoLabel.setText(task.getFilename() + "\n" + String.format(downloadClick.browser.getString(R.string.aibgcdabeic), sizeText, percentText,
                FileSizeUtils.formatFileSize(task.getSpeed() * 1024)));
    }

    @Override
    protected void error(BaseDownloadTask task, Throwable e) {
        super.error(task, e);
        downloadClick.browser.addButton.setEnabled(true);
        downloadClick.browser.pauseButton.setEnabled(false);
        ToastUtils.showLongToast(downloadClick.browser, "Download failed: " + task.getUrl());
    }

    @Override
    protected void completed(BaseDownloadTask task) {
        super.completed(task);

        // The hide is posted with runOnUiThread so the view change happens on the UI thread,
        // whatever thread delivers this callback.
        downloadClick.browser.runOnUiThread(new HideViewRunnable(this));

        ApkInstaller.installApk(downloadClick.browser.hostActivity, new File(task.getTargetFilePath()));

        ToastUtils.showLongToast(downloadClick.browser, String.format(downloadClick.browser.getString(R.string.ffcdadbbegk), task.getTargetFilePath()));
    }
}
