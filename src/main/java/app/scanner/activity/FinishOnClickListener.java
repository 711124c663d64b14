/*
 * Closes the scanner when the left layout is tapped; finishing leads to onPause, which shuts the
 * camera down.
 */
package app.scanner.activity;

import android.view.View;

/** 退出Activity的点击事件监听器 */
class FinishOnClickListener implements android.view.View.OnClickListener {

  final CaptureActivity activity;

  FinishOnClickListener(CaptureActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.finish();
  }

}
