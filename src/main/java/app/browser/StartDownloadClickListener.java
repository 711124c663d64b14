package app.browser;

import android.content.DialogInterface;

import app.browser.util.AppUtils;

class StartDownloadClickListener implements DialogInterface.OnClickListener {

    final NetworkPromptTask networkPromptTask;

    StartDownloadClickListener(NetworkPromptTask networkPromptTask) {
        this.networkPromptTask = networkPromptTask;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        AppUtils.startDownload(networkPromptTask.addressForOtherApp, networkPromptTask.context);
        dialog.dismiss();
    }
}
