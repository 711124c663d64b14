/*
 * Drives the QR scanner activity on top of a running browser. A code in a camera preview frame or
 * in a picked image makes the browser load the decoded URL and the scanner finish. A picked image
 * with no code shows one toast and closes the scanner. The flash button toggles the camera's flash
 * mode and its icon. openScanner creates and starts the scanner and hands it the surface so the
 * camera opens, and closeScanner pauses it after each test.
 */
package app.browser;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.net.Uri;
import android.view.SurfaceView;

import com.app.main.qrcode.camera.CameraManager;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

import javax.imageio.ImageIO;

import app.scanner.activity.CaptureActivity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class ScanTest extends BrowserTestBase {
    private ActivityController<CaptureActivity> scanner;

    /** The scanner with its camera open, as far as it gets (onResume stops at a blank service name). */
    private CaptureActivity openScanner() {
        startBrowsing();
        scanner = Robolectric.buildActivity(CaptureActivity.class).create().start();
        CaptureActivity capture = scanner.get();
        // Robolectric creates no real surface, so surfaceCreated is called by hand to make the
        // scanner open its camera.
        capture.surfaceCreated(((SurfaceView) capture.findViewById(R.id.scanner_view)).getHolder());
        return capture;
    }

    @After
    public void closeScanner() {
        if (scanner != null) {
            scanner.pause();
        }
    }

    private static BitMatrix qr(String text) throws Exception {
        // A 200 by 200 module matrix in which get(x, y) is true for dark pixels.
        return new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
    }

    @Test
    public void aCameraFrameWithACodeOpensItsUrl() throws Exception {
        String url = "http://127.0.0.1:8000/scanned.html";
        CaptureActivity capture = openScanner();
        Camera camera = CameraManager.getCamera();
        Camera.Size size = camera.getParameters().getPreviewSize();
        // width*height*3/2 bytes: a luminance plane of width*height bytes, then half as much again
        // for colour.
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        // A first frame without the code, sent before the frame that has it.
        shadowOf(camera).invokePreviewCallback(frame.clone());
        BitMatrix code = qr(url);
        // Only the luminance plane is drawn: 200 for the light background and 10 for dark modules.
        // The code sits in the top-left corner at one byte per module pixel.
        Arrays.fill(frame, 0, size.width * size.height, (byte) 200);
        for (int y = 0; y < code.getHeight(); y++) {
            for (int x = 0; x < code.getWidth(); x++) {
                if (code.get(x, y)) frame[y * size.width + x] = 10;
            }
        }
        // The frame is fed again on each round until the browser has loaded the decoded URL.
        waitFor(() -> {
            shadowOf(camera).invokePreviewCallback(frame);
            return url.equals(web().getLastLoadedUrl());
        });
        assertTrue(capture.isFinishing());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aPickedImageWithACodeOpensItsUrl() throws Exception {
        // The text uses only characters from the QR alphanumeric set, and the browser must load it
        // with its case unchanged.
        String url = "HTTP://127.0.0.1:8000/PICKED";
        BitMatrix code = qr(url);
        // Native graphics mode makes setPixel and compress produce real pixel data for the
        // decoder.
        Bitmap image = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 200; y++) {
            for (int x = 0; x < 200; x++) image.setPixel(x, y, code.get(x, y) ? 0xff000000 : 0xffffffff);
        }
        File png = File.createTempFile("code", ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            image.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        CaptureActivity capture = pick(png);
        waitFor(() -> url.equals(web().getLastLoadedUrl()));
        assertTrue(capture.isFinishing());
    }

    @Test
    public void aPickedImageWithoutACodeClosesTheScanner() throws Exception {
        File png = File.createTempFile("blank", ".png");
        // An all-black image written with ImageIO, which holds no code.
        ImageIO.write(new BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB), "png", png);
        CaptureActivity capture = pick(png);
        waitFor(capture::isFinishing);
        // Exactly one toast is shown, and the browser stays on the home page.
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals(AppConfig.replaceflag_mHomeUrl, web().getLastLoadedUrl());
    }

    private CaptureActivity pick(File png) {
        CaptureActivity capture = openScanner();
        // The right-hand button starts a system chooser. The test answers it with the file's URI
        // as if the user had picked it.
        capture.findViewById(R.id.tv_right).performClick();
        Intent pick = shadowOf(capture).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, pick.getAction());
        shadowOf(capture).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        return capture;
    }

    @Test
    public void theFlashButtonSwitchesTheFlash() {
        CaptureActivity capture = openScanner();
        Camera camera = CameraManager.getCamera();
        // The first click switches to a flash mode other than off and sets the flash_on
        // background. The second click switches back to off with flash_off.
        String before = camera.getParameters().getFlashMode();
        capture.findViewById(R.id.rl_middle).performClick();
        assertNotEquals(Camera.Parameters.FLASH_MODE_OFF, camera.getParameters().getFlashMode());
        assertNotEquals(before, camera.getParameters().getFlashMode());
        assertEquals(R.drawable.flash_on, shadowOf(capture.findViewById(R.id.rl_middle).getBackground()).getCreatedFromResId());
        capture.findViewById(R.id.rl_middle).performClick();
        assertEquals(Camera.Parameters.FLASH_MODE_OFF, camera.getParameters().getFlashMode());
        assertEquals(R.drawable.flash_off, shadowOf(capture.findViewById(R.id.rl_middle).getBackground()).getCreatedFromResId());
    }
}
