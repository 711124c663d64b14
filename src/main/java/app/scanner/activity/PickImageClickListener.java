/*
 * Opens a chooser built from decoded action, type and title strings, started for a result under
 * REQUEST_CODE_PICK_IMAGE so that CaptureActivity.onActivityResult receives the chosen image and
 * starts decoding it.
 */
package app.scanner.activity;

import android.content.Intent;
import android.view.View;

import decoder.StringDecoder;

/** 从相册中选择二维码图片的点击事件监听器 */
class PickImageClickListener implements View.OnClickListener {

  final CaptureActivity activity;

  PickImageClickListener(CaptureActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    Intent intent = new Intent(StringDecoder.decode(""));
    intent.setType(StringDecoder.decode(""));
    Intent wrapperIntent = Intent.createChooser(intent, StringDecoder.decode(""));
    activity.startActivityForResult(wrapperIntent, CaptureActivity.REQUEST_CODE_PICK_IMAGE);
  }
}
