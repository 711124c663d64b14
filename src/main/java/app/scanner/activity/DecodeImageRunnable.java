/*
 * Worker task for a picked image: decodes the path stored in activity.imagePath and reports to the
 * activity's resultHandler, sending MSG_SCAN_SUCCEEDED with the text as payload or MSG_SCAN_FAILED
 * with no payload.
 */
package app.scanner.activity;

import android.os.Message;

import decoder.StringDecoder;

import com.google.zxing.Result;

import app.browser.util.LogUtils;

/** 扫描二维码的线程 */
class DecodeImageRunnable implements Runnable {

  final CaptureActivity activity;

  DecodeImageRunnable(CaptureActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    // Null comes back for an empty path or any decode error, and every one of these ends in the
    // failure message.
    Result result = activity.scanningImage(activity.imagePath);
    if (result != null) {
      String content = StringDecoder.decode("") + result.getText();
      LogUtils.log(StringDecoder.decode(""), content);
      Message message = new Message();
      message.what = CaptureActivity.MSG_SCAN_SUCCEEDED;
      message.obj = result.getText();
      activity.resultHandler.sendMessage(message);
    } else {
      Message message = new Message();
      message.what = CaptureActivity.MSG_SCAN_FAILED;
      activity.resultHandler.sendMessage(message);
    }
  }
}
