/*
 * The constructor sets up the decode hints and starts a separate decode thread with its
 * DecodeHandler. It then starts the preview and asks for the first frame, so CameraManager must be
 * initialised and its driver opened before this handler is built. Frames go from the camera
 * straight to the decode handler, and results come back here: DECODE_SUCCEEDED hands the result
 * and thumbnail to the activity, while DECODE_FAILED asks for another frame. quitSynchronously
 * ends the loop.
 */
package com.app.main.qrcode.decoding;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.google.zxing.Result;

import com.app.main.qrcode.camera.CameraManager;

import app.scanner.activity.CaptureActivity;

import java.util.Hashtable;
import java.util.Vector;

/** Runs the scan loop on the main thread: asks the camera for a frame, lets the decode thread read it, and repeats until a code is found. */
public final class CaptureActivityHandler extends Handler {

    static final int DECODE = 1;
    static final int DECODE_SUCCEEDED = 2;
    static final int DECODE_FAILED = 3;
    static final String BARCODE_BITMAP = "barcode_bitmap";

    private final CaptureActivity activity;
    private final HandlerThread decodeThread;
    private final DecodeHandler decodeHandler;

    public CaptureActivityHandler(CaptureActivity activity, Vector<BarcodeFormat> decodeFormats, String characterSet) {
        super(Looper.getMainLooper());
        this.activity = activity;
        // With no formats given, only QR codes are looked for.
        if (decodeFormats == null || decodeFormats.isEmpty()) {
            decodeFormats = new Vector<BarcodeFormat>();
            decodeFormats.add(BarcodeFormat.QR_CODE);
        }
        Hashtable<DecodeHintType, Object> hints = new Hashtable<DecodeHintType, Object>();
        hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats);
        if (characterSet != null) {
            hints.put(DecodeHintType.CHARACTER_SET, characterSet);
        }
        decodeThread = new HandlerThread("decode");
        decodeThread.start();
        // The decode handler is bound to the decode thread's looper, so decoding stays off the
        // main thread; getLooper waits until the started thread has its looper ready.
        decodeHandler = new DecodeHandler(decodeThread.getLooper(), this, hints);
        // The preview must be started before the frame request, because requestPreviewFrame does
        // nothing while the camera is not previewing.
        CameraManager.get().startPreview();
        CameraManager.get().requestPreviewFrame(decodeHandler, DECODE);
        activity.drawViewfinder();
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case DECODE_SUCCEEDED:
                Bitmap barcode = message.getData().getParcelable(BARCODE_BITMAP);
                // No new frame is requested after a success, so the loop stops here.
                activity.handleDecode((Result) message.obj, barcode);
                break;
            case DECODE_FAILED:
                CameraManager.get().requestPreviewFrame(decodeHandler, DECODE);
                break;
            default:
                break;
        }
    }

    public void quitSynchronously() {
        // Stopping the preview first drops the pending frame request, so no more frames reach the
        // decode handler.
        CameraManager.get().stopPreview();
        decodeThread.quit();
        try {
            // Waits at most half a second for the decode thread to finish the frame it is working
            // on.
            decodeThread.join(500L);
        } catch (InterruptedException e) {
            // go on closing
        }
        // Results the decode thread queued before quitting are removed, so the activity gets no
        // decode after this returns.
        removeMessages(DECODE_SUCCEEDED);
        removeMessages(DECODE_FAILED);
    }
}
