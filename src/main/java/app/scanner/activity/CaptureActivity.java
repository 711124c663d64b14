/*
 * Scans QR codes two ways: from the live camera preview and from a picked image. The camera path
 * opens the driver once a surface exists (in surfaceCreated, or in onResume if the surface
 * survived), creates a CaptureActivityHandler, and ends in handleDecode, which publishes the text
 * on EventBus. The image path runs onActivityResult, then DecodeImageRunnable on a pool thread,
 * then scanningImage, then a message to resultHandler that handleMsg opens with
 * CommonUtils.openUrl. onPause tears down the flash, the handler and the driver, so onResume must
 * rebuild them.
 */
package app.scanner.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import decoder.StringDecoder;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import app.browser.MainApplication;
import app.browser.R;
import app.browser.util.CommonUtils;
import app.browser.util.UriUtils;
import app.browser.util.ThreadUtils;
import app.browser.util.EventBus;
import app.browser.util.Event;
import app.browser.util.CaptureCallback;
import app.browser.util.ActivityHandler;
import com.app.main.qrcode.camera.CameraManager;
import com.app.main.qrcode.decoding.CaptureActivityHandler;
import com.app.main.qrcode.decoding.BitmapLuminanceSource;
import com.app.main.qrcode.view.ViewfinderView;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

/**
 * This activity opens the camera to scan QR codes. A QR code can also be decoded from an image
 * picked by the user.
 */
public class CaptureActivity extends AppCompatActivity implements SurfaceHolder.Callback, CaptureCallback {

    private final MediaPlayer.OnCompletionListener beepListener = new BeepCompletionListener(this);
    /** 扫描图片 */
    static final int REQUEST_CODE_PICK_IMAGE = 100;
    /**
     * Receives the result codes that DecodeImageRunnable posts from its worker thread; it is
     * package-private so that runnable can reach it.
     */
    Handler resultHandler = new ActivityHandler(this);
    /** 扫描成功 */
    public static final int MSG_SCAN_SUCCEEDED = 101;
    /** 扫描失败 */
    public static final int MSG_SCAN_FAILED = 102;
    /**
     * Package-private so FlashClickListener can flip it; light() turns this flag into the actual
     * flash mode.
     */
    boolean flashOn = false;
    /**
     * Null until initCamera succeeds and again after onPause, so getHandler can return null.
     */
    private CaptureActivityHandler captureHandler;
    /**
     * Created on the first image pick and reused for later picks; handleMsg dismisses it.
     */
    private ProgressDialog progressDialog;
    @Override
    public void handleMsg(Message message) {
        String toastText = StringDecoder.decode("");
        switch (message.what) {
            case MSG_SCAN_SUCCEEDED:
                String result = (String) message.obj;
                // A success message whose text is null or empty still ends in the failure toast.
                if (TextUtils.isEmpty(result)) {
                    Toast.makeText(this, toastText,
                            Toast.LENGTH_SHORT).show();
                } else {
                    CommonUtils.openUrl(this, result);
                }
                finish();
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                break;
            case MSG_SCAN_FAILED:
                Toast.makeText(
                        this,
                        toastText,
                        Toast.LENGTH_SHORT).show();
                finish();
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                break;
            default:
                break;
        }
    }

    /**
     * True between surfaceCreated and surfaceDestroyed; onResume uses it to open the camera
     * directly instead of waiting for the callback.
     */
    private boolean hasSurface;
    private Vector<BarcodeFormat> decodeFormats;
    private String characterSet;

    private MediaPlayer beepPlayer;
    /**
     * Decided in onResume from the ringer mode; both initBeepSound and playBeepSoundAndVibrate
     * check it.
     */
    private boolean playBeep;
    private static final float BEEP_VOLUME = 0.10f;
    private boolean vibrate;
    private static final long VIBRATE_DURATION_MS = 200L;

    private ViewfinderView viewfinderView;
    private RelativeLayout leftLayout, flashButton;
    private TextView rightButton;

    private Bitmap scannedBitmap;
    /**
     * Set on the main thread before DecodeImageRunnable starts, and read by that runnable on the
     * worker thread.
     */
    String imagePath;

    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        setContentView(R.layout.activity_capture);

        // Must run before any CameraManager.get() call, such as those in initCamera and onPause.
        CameraManager.init(getApplication());

        viewfinderView = findViewById(R.id.viewfinder_content);

        leftLayout = findViewById(R.id.rl_left);
        flashButton = findViewById(R.id.rl_middle);
        rightButton = findViewById(R.id.tv_right);

        leftLayout.setOnClickListener(new FinishOnClickListener(this));
        flashButton.setOnClickListener(new FlashClickListener(this));
        rightButton.setOnClickListener(new PickImageClickListener(this));

        hasSurface = false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled picks and other request codes skip decoding and go straight to super.
        if (resultCode == RESULT_OK)
            switch (requestCode) {
                case REQUEST_CODE_PICK_IMAGE:
                    // Resolves the content Uri to a file path that scanningImage can pass to
                    // BitmapFactory.
                    imagePath = UriUtils.getRealPathFromUri(this, data.getData());
                    if (progressDialog == null) {
                        progressDialog = new ProgressDialog(this);
                    }
                    progressDialog.setMessage(StringDecoder.decode(""));
                    progressDialog.setCancelable(false);
                    progressDialog.show();
                    // Decoding runs off the main thread; imagePath must already be set above
                    // because the runnable reads it.
                    ThreadUtils.getThreadProxyPool().execute(new DecodeImageRunnable(this));
                    break;
            }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Decodes one QR code from an image file. It returns null for an empty path or when ZXing
     * finds no code or reports a checksum or format error. It runs on a worker thread and
     * overwrites scannedBitmap.
     */
    public Result scanningImage(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        Hashtable<DecodeHintType, String> hints = new Hashtable<DecodeHintType, String>();
        hints.put(DecodeHintType.CHARACTER_SET, StringDecoder.decode(""));

        // 解码的参数
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true; // 只解析图片边沿，获取宽高
        // With inJustDecodeBounds set, this pass only fills outWidth and outHeight in options; the
        // returned bitmap is not used.
        scannedBitmap = BitmapFactory.decodeFile(path, options);
        // 先获取原大小
        options.inJustDecodeBounds = false; // 获取新的大小
        // Scales the height toward 200 pixels: a 1000-pixel-tall image gives 1000/200 = 5, and any
        // image under 200 pixels tall gives 0.
        int sampleSize = (int) (options.outHeight / (float) 200);
        // Clamps to 1, full resolution, for images shorter than 200 pixels.
        if (sampleSize <= 0) sampleSize = 1;
        options.inSampleSize = sampleSize;
        scannedBitmap = BitmapFactory.decodeFile(path, options);

        BitmapLuminanceSource source = new BitmapLuminanceSource(scannedBitmap);
        BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(source));
        QRCodeReader reader = new QRCodeReader();
        try {
            return reader.decode(binaryBitmap, hints);
        } catch (NotFoundException e) {
            e.printStackTrace();
        } catch (ChecksumException e) {
            e.printStackTrace();
        } catch (FormatException e) {
            e.printStackTrace();
        }
        // Reached only after one of the three decode exceptions, once its stack trace has been
        // printed.
        return null;
    }

    @Override
    protected void onResume() {
        super.onResume();

        SurfaceView surfaceView = findViewById(R.id.scanner_view);
        SurfaceHolder surfaceHolder = surfaceView.getHolder();
        if (hasSurface) {
            // The activity was paused but not stopped, so the surface still
            // exists. Therefore
            // surfaceCreated() won't be called, so init the camera here.
            initCamera(surfaceHolder);
        } else {
            // Install the callback and wait for surfaceCreated() to init the
            // camera.
            surfaceHolder.addCallback(this);
            surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        }

        // Neither field is assigned anywhere else in this class, so CaptureActivityHandler always
        // receives null for both.
        decodeFormats = null;
        characterSet = null;

        // Beeps only in normal ringer mode; silent or vibrate mode turns the beep off until the
        // next resume.
        playBeep = true;
        AudioManager audioService = (AudioManager) getSystemService(StringDecoder.decode(""));
        if (audioService.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
            playBeep = false;
        }
        initBeepSound();
        vibrate = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The flash is switched off before closeDriver below, because light() still needs the open
        // camera from CameraManager.
        if (flashOn) {
            flashOn = !flashOn;
            light();
        }

        // Stops the decode handler and drops it, so initCamera creates a fresh one on the next
        // resume.
        if (captureHandler != null) {
            captureHandler.quitSynchronously();
            captureHandler = null;
        }
        CameraManager.get().closeDriver();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Released only here, not in onPause, so the prepared beep survives a pause and resume.
        if (beepPlayer != null) {
            beepPlayer.release();
            beepPlayer = null;
        }
    }

    /**
     * Result from the camera path: after beep and vibration, the text goes out as an Event tagged
     * MainApplication.codeScanResult through EventBus instead of being opened here. Empty text
     * shows a toast instead, and both cases finish the activity.
     */
    public void handleDecode(Result rawResult, Bitmap barcode) {
        playBeepSoundAndVibrate();
        String resultText = rawResult.getText();
        if (TextUtils.isEmpty(resultText)) {
            Toast.makeText(this, StringDecoder.decode(""), Toast.LENGTH_SHORT).show();
        } else {
            Event event = new Event<>(MainApplication.codeScanResult);
            event.setData(resultText);
            EventBus.sendEvent(event);
        }
        finish();
    }

    /**
     * Opens the camera driver on the given surface and creates the capture handler only if none
     * exists. If the driver throws IOException or a RuntimeException, the user sees a toast and no
     * handler is made.
     */
    private void initCamera(SurfaceHolder surfaceHolder) {
        try {
            CameraManager.get().openDriver(surfaceHolder);
        } catch (IOException ioe) {
            Toast.makeText(this, getString(R.string.fdfedjcgeia), Toast.LENGTH_SHORT).show();
            return;
        } catch (RuntimeException e) {
            Toast.makeText(this, getString(R.string.fdfedjcgeia), Toast.LENGTH_SHORT).show();
            return;
        }
        if (captureHandler == null) {
            captureHandler = new CaptureActivityHandler(this, decodeFormats, characterSet);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The hasSurface guard makes repeated creation callbacks open the camera only once per
        // surface.
        if (!hasSurface) {
            hasSurface = true;
            initCamera(holder);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        hasSurface = false;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    public ViewfinderView getViewfinderView() {
        return viewfinderView;
    }

    /**
     * Null when the camera failed to open or the activity is paused.
     */
    public Handler getHandler() {
        return captureHandler;
    }

    public void drawViewfinder() {
        viewfinderView.drawViewfinder();
    }

    /**
     * Prepares the beep from R.raw.beep on the music stream when beeping is allowed and no player
     * exists yet. On IOException the player is dropped, which silences the beep but leaves
     * vibration on.
     */
    private void initBeepSound() {
        if (playBeep && beepPlayer == null) {
            setVolumeControlStream(AudioManager.STREAM_MUSIC);
            beepPlayer = new MediaPlayer();
            beepPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            beepPlayer.setOnCompletionListener(beepListener);

            AssetFileDescriptor file = getResources().openRawResourceFd(R.raw.beep);
            try {
                beepPlayer.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
                file.close();
                beepPlayer.setVolume(BEEP_VOLUME, BEEP_VOLUME);
                beepPlayer.prepare();
            } catch (IOException e) {
                beepPlayer = null;
            }
        }
    }

    /**
     * Called from handleDecode. Each step is skipped by its own flag, and the beep also needs a
     * prepared player.
     */
    private void playBeepSoundAndVibrate() {
        if (playBeep && beepPlayer != null) {
            beepPlayer.start();
        }
        if (vibrate) {
            Vibrator vibrator = (Vibrator) getSystemService(StringDecoder.decode(""));
            vibrator.vibrate(VIBRATE_DURATION_MS);
        }
    }

    /** 闪光灯调节器按钮点击事件 */

    final void light() {
        // Applies flashOn to the camera and the button: true sets the flash mode from a decoded
        // string and shows the flash_on image, false sets FLASH_MODE_OFF and shows flash_off.
        // Callers flip flashOn before calling.
        Camera camera = CameraManager.getCamera();
        if (flashOn) {
            // 闪光灯打开的状态
            flashButton.setBackground(getResources().getDrawable(R.drawable.flash_on));
            Camera.Parameters parameters = camera.getParameters();
            parameters.setFlashMode(StringDecoder.decode(""));
            camera.setParameters(parameters);
        } else {
            // 闪光灯关闭的状态
            flashButton.setBackground(getResources().getDrawable(R.drawable.flash_off));
            Camera.Parameters parameters = camera.getParameters();
            parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
            camera.setParameters(parameters);
        }
    }
}
