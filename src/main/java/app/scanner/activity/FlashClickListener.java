/*
 * Toggles the flash by flipping activity.flashOn first, because light() reads that flag to choose
 * the flash mode and the button image.
 */
package app.scanner.activity;

import android.view.View;

/** 闪光灯点击事件监听器 */
class FlashClickListener implements View.OnClickListener {

  final CaptureActivity activity;

  FlashClickListener(CaptureActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.flashOn = !activity.flashOn;
    activity.light();
  }
}
