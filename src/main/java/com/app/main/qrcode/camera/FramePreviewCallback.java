/*
 * CameraManager registers it as a one-shot preview callback; on a frame it sends one message
 * holding the frame bytes and the preview width and height, using the message code saved by
 * requestPreviewFrame.
 */
package com.app.main.qrcode.camera;

import android.hardware.Camera;
import android.os.Handler;

/** Passes one preview frame to the handler that asked for it. */
class FramePreviewCallback implements Camera.PreviewCallback {

    final CameraManager manager;

    FramePreviewCallback(CameraManager manager) {
        this.manager = manager;
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        Handler handler = manager.previewHandler;
        if (handler != null) {
            // Clearing the handler first makes each request deliver at most one frame; stopPreview
            // also clears it, so a frame arriving after a stop is dropped.
            manager.previewHandler = null;
            handler.obtainMessage(manager.previewMessage, manager.previewSize.width, manager.previewSize.height, data)
                    .sendToTarget();
        }
    }
}
