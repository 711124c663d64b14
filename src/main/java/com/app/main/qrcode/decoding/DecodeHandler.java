/*
 * Owns one MultiFormatReader, given the capture handler's hints once and used only on the decode
 * thread. Each DECODE message carries a frame with its width and height. The handler decodes that
 * frame and replies to the capture handler with either DECODE_FAILED, or DECODE_SUCCEEDED carrying
 * the result and a greyscale thumbnail.
 */
package com.app.main.qrcode.decoding;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.Map;

/** Reads one camera frame (NV21) on the decode thread and tells the capture handler whether it held a code. */
final class DecodeHandler extends Handler {

    final CaptureActivityHandler captureHandler;
    private final MultiFormatReader reader = new MultiFormatReader();

    DecodeHandler(Looper looper, CaptureActivityHandler captureHandler, Map<DecodeHintType, Object> hints) {
        super(looper);
        this.captureHandler = captureHandler;
        reader.setHints(hints);
    }

    @Override
    public void handleMessage(Message message) {
        // Any other message code is ignored.
        if (message.what == CaptureActivityHandler.DECODE) {
            decode((byte[]) message.obj, message.arg1, message.arg2);
        }
    }

    private void decode(byte[] data, int width, int height) {
        // the first width * height bytes of an NV21 frame are its luminance
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
        Result result = null;
        try {
            result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (ReaderException e) {
            // no code in this frame
        } finally {
            // Resetting after every frame, hit or miss, clears the reader's state so the next
            // frame starts fresh.
            reader.reset();
        }
        if (result == null) {
            // On a miss the capture handler asks the camera for the next frame.
            captureHandler.sendEmptyMessage(CaptureActivityHandler.DECODE_FAILED);
            return;
        }
        // The thumbnail is rendered from the frame's luminance only, so it is grey.
        Bitmap barcode = Bitmap.createBitmap(source.renderThumbnail(), source.getThumbnailWidth(),
                source.getThumbnailHeight(), Bitmap.Config.ARGB_8888);
        Bundle bundle = new Bundle();
        bundle.putParcelable(CaptureActivityHandler.BARCODE_BITMAP, barcode);
        // obtainMessage targets the capture handler, so this message is handled on the main
        // thread.
        Message message = captureHandler.obtainMessage(CaptureActivityHandler.DECODE_SUCCEEDED, result);
        message.setData(bundle);
        message.sendToTarget();
    }
}
