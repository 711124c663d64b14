package app.browser.util;

import android.content.DialogInterface;

import com.tencent.smtt.sdk.WebView;

class ImageMenuClickListener implements DialogInterface.OnClickListener {

    final ImageLongClickListener owner;
    final WebView.HitTestResult hitTestResult;

    ImageMenuClickListener(ImageLongClickListener owner, WebView.HitTestResult hitTestResult) {
        this.owner = owner;
        this.hitTestResult = hitTestResult;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // items: share, save, save big, remove background;
        // messageWhat of WebImageUtils.saveToSystemGallery: 0 save and show, 1 share to a friend
        int messageWhat = which == 0 ? 1 : 0;
        WebImageUtils.saveBitmap(owner.context, hitTestResult.getExtra(), messageWhat);
    }
}
