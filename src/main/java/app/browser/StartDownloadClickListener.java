/*
 * Dialog button handler that starts a download of the task's addressForOtherApp with the task's
 * context through CommonUtils.startDownload, then dismisses the dialog.
 */
package app.browser;

import android.content.DialogInterface;

import app.browser.util.CommonUtils;

class StartDownloadClickListener implements DialogInterface.OnClickListener {

    final NetworkPromptTask networkPromptTask;

    StartDownloadClickListener(NetworkPromptTask networkPromptTask) {
        this.networkPromptTask = networkPromptTask;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        CommonUtils.startDownload(networkPromptTask.addressForOtherApp, networkPromptTask.context);
        // Runs only after startDownload returns, so an exception there leaves the dialog open.
        dialog.dismiss();
    }
}
