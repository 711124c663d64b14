/*
 * Rewinds the beep player when playback ends, so the next start() plays the sound from the
 * beginning.
 */
package app.scanner.activity;

import android.media.MediaPlayer;

class BeepCompletionListener implements MediaPlayer.OnCompletionListener {

  final CaptureActivity activity;

  BeepCompletionListener(CaptureActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onCompletion(MediaPlayer mediaPlayer) {
    mediaPlayer.seekTo(0);
  }
}
