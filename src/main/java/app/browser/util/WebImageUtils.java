/*
 * Static helpers for images in the WebView. They request runtime permissions, attach a long-press
 * listener to a WebView, start background image downloads, and write a Bitmap as a JPEG to
 * external storage. After writing, the saved file is acted on by messageWhat: 0 passes it to
 * ApkInstaller.installApk, 1 shares it to a friend, 2 shares it to the timeline. getBitmap and
 * base64ToBitmap return null on failure instead of throwing. Because showToast posts to the UI
 * thread, these helpers can run on worker threads, but the Context casts in saveToSystemGallery
 * and getBitmap require an Activity.
 */
package app.browser.util;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.util.Base64;

import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import decoder.StringDecoder;

import com.tencent.smtt.sdk.WebView;

import app.browser.install.ApkInstaller;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 图片工具类，处理图片的显示与存储
 */
public class WebImageUtils {
    /**
     * 给予权限
     *
     * @param activity activity
     */
    public static void givePermission(final Activity activity) {
        // Defaults canInstalled to true, so all six decoded permissions are checked and requested.
        WebImageUtils.givePermission(activity, true);
    }

    /**
     * 给予权限
     *
     * @param activity     activity
     * @param canInstalled canInstalled
     */
    public static void givePermission(final Activity activity, final boolean canInstalled) {
        // LOLLIPOP is API 21, so devices on API 21 and below skip all checks and requests.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            final String permission5 = StringDecoder.decode("");
            final String permission1 = StringDecoder.decode("");
            final String permission2 = StringDecoder.decode("");
            final String permission3 = StringDecoder.decode("");
            final String permission4 = StringDecoder.decode("");
            final String permission6 = StringDecoder.decode("");
            // With canInstalled false, the four conditional checks all collapse to permission5, so
            // only permission5 and permission6 are really tested; any one not granted triggers the
            // request below.
            if (ActivityCompat.checkSelfPermission(activity, permission5) != PackageManager.PERMISSION_GRANTED ||
                    ActivityCompat.checkSelfPermission(activity, permission6) != PackageManager.PERMISSION_GRANTED ||
                    ActivityCompat.checkSelfPermission(activity, canInstalled ? permission4 : permission5) != PackageManager.PERMISSION_GRANTED ||
                    ActivityCompat.checkSelfPermission(activity, canInstalled ? permission3 : permission5) != PackageManager.PERMISSION_GRANTED ||
                    ActivityCompat.checkSelfPermission(activity, canInstalled ? permission1 : permission5) != PackageManager.PERMISSION_GRANTED ||
                    ActivityCompat.checkSelfPermission(activity, canInstalled ? permission2 : permission5) != PackageManager.PERMISSION_GRANTED) {

                // The array always has six entries, and when canInstalled is false four of them
                // repeat permission5. Already-granted permissions are requested again too. Request
                // code 1 is the value the activity's permission-result callback receives.
                ActivityCompat.requestPermissions(activity, new String[]{
                        canInstalled ? permission4 : permission5,
                        canInstalled ? permission3 : permission5,
                        permission5,
                        permission6,
                        canInstalled ? permission2 : permission5,
                        canInstalled ? permission1 : permission5}, 1);
            }
        }
    }

    /**
     * 为webView设置长按监听
     *
     * @param activity activity
     * @param webView  webView
     */
    public static void saveBitmap(final Activity activity, final WebView webView) {
        // Nothing is saved here; the listener gets the activity and the view and is attached for
        // long presses.
        webView.setOnLongClickListener(new ImageLongClickListener(activity, webView));
    }

    /**
     * 保存图片
     *
     * @param url url
     */
    public static void saveBitmap(final Activity activity, final String url, final int messageWhat) {
        // Each call starts its own unpooled thread and returns at once; the result is not waited
        // for here.
        new Thread(new BitmapDownloadRunnable(url, activity, messageWhat)).start();
    }

    /**
     * 保存图片到外部存储，并按messageWhat进行后续处理
     *
     * @param context     context
     * @param bitmap      bitmap
     * @param messageWhat 0、1、2 分别对应不同的后续处理
     */
    public static void saveToSystemGallery(final Context context, final Bitmap bitmap, final int messageWhat) {
        // mkdir creates only the last path component and its result is ignored, so a failure here
        // surfaces as an exception when the file is created or opened, and that is handled by the
        // catch below.
        final File appDir = new File(Environment.getExternalStorageDirectory(), StringDecoder.decode(""));
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        // The name is the current epoch milliseconds plus a decoded suffix, e.g. 1234 gives "1234"
        // followed by the suffix. Two saves in the same millisecond get the same name, and the
        // second overwrites the first.
        final String fileName = System.currentTimeMillis() + StringDecoder.decode("");
        final File file = new File(appDir, fileName);
        FileOutputStream fos = null;
        try {
            if (!file.exists()) {
                file.createNewFile();
            }
            fos = new FileOutputStream(file);
            // Quality 100 is the JPEG maximum; the boolean returned by compress is ignored.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
            // The toast is chosen by messageWhat before the follow-up action runs. A value outside
            // 0 to 2 saves the file with no toast and no action.
            if (messageWhat == 0) {
                WebImageUtils.showToast((Activity) context, StringDecoder.decode(""));
            }
            if (messageWhat == 1) {
                WebImageUtils.showToast((Activity) context, StringDecoder.decode(""));
            }
            if (messageWhat == 2) {
                WebImageUtils.showToast((Activity) context, StringDecoder.decode(""));
            }
        } catch (final Exception e) {
            e.printStackTrace();
            // If context is not an Activity, this cast throws out of the method, because the
            // exception arises inside the catch block.
            WebImageUtils.showToast((Activity) context, StringDecoder.decode(""));
            if (fos != null) {
                try {
                    fos.close();
                } catch (final IOException closeError) {
                    closeError.printStackTrace();
                }
            }
            // Returning skips the follow-up, so a file that failed to write is never installed or
            // shared.
            return;
        }
        if (messageWhat == 0) {
            ApkInstaller.installApk(context, file);
        }
        if (messageWhat == 1) {
            WebImageUtils.shareToFriend(context, file);
        }
        if (messageWhat == 2) {
            WebImageUtils.shareToTimeLine(context, file);
        }
    }

    /**
     * 分享到朋友圈
     *
     * @param context context
     * @param file    file
     */
    private static void shareToTimeLine(final Context context, final File file) {
        // Any failure, such as the target component not being installed or the file not being
        // covered by the FileProvider, is caught and its message shown as a long toast.
        try {
            final Intent intent = new Intent();
            final ComponentName name = new ComponentName(StringDecoder.decode(""), StringDecoder.decode(""));
            intent.setComponent(name);
            intent.setAction(StringDecoder.decode(""));
            // The authority is the package name plus a decoded suffix, and it must match a
            // FileProvider declared for this app whose paths include the file.
            final Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + StringDecoder.decode(""), file);
            intent.putExtra(StringDecoder.decode(""), uri);
            intent.setType(StringDecoder.decode(""));
            context.startActivity(intent);
        } catch (final Exception e) {
            ToastUtils.showLongToast(context, e.getMessage());
        }
    }

    /**
     * 分享到好友
     *
     * @param context context
     * @param file    file
     */
    private static void shareToFriend(final Context context, final File file) {
        // Builds the same kind of explicit-component intent as shareToTimeLine, but sets the type
        // first and adds an extra string extra before the file Uri.
        try {
            final Intent intent = new Intent();
            final ComponentName name = new ComponentName(StringDecoder.decode(""), StringDecoder.decode(""));
            intent.setComponent(name);
            intent.setAction(StringDecoder.decode(""));
            intent.setType(StringDecoder.decode(""));
            intent.putExtra(StringDecoder.decode(""), StringDecoder.decode(""));
            final Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + StringDecoder.decode(""), file);
            intent.putExtra(StringDecoder.decode(""), uri);
            context.startActivity(intent);
        } catch (final Exception e) {
            ToastUtils.showLongToast(context, e.getMessage());
        }
    }

    /**
     * Base64转bitmap
     *
     * @param base64Code base64Code
     * @return Bitmap
     */
    public static Bitmap base64ToBitmap(final String base64Code) {
        Bitmap bitmap = null;
        try {
            // Invalid Base64 throws IllegalArgumentException, which is caught. Bytes that are not
            // a decodable image make decodeByteArray return null. Both cases end with a null
            // result.
            final byte[] bitmapArray = Base64.decode(base64Code, Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);
        } catch (final Exception exception) {
            exception.printStackTrace();
        }
        return bitmap;
    }

    /**
     * 通过网络路径获取网络图片
     *
     * @param path path
     * @return Bitmap
     */
    public static Bitmap getBitmap(final Context context, final String path) {
        InputStream inputStream = null;
        ByteArrayOutputStream byteOutputStream = null;
        try {
            // A malformed or non-HTTP URL throws, and the throw is caught below. Only a 2000 ms
            // read timeout is set, so connecting uses the default timeout.
            final HttpURLConnection httpURLConnection = (HttpURLConnection) new URL(path).openConnection();
            httpURLConnection.setRequestMethod("GET");
            httpURLConnection.setReadTimeout(2000);
            httpURLConnection.connect();
            // A non-200 response falls through to the final null return without a toast.
            if (httpURLConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                inputStream = httpURLConnection.getInputStream();
                byteOutputStream = new ByteArrayOutputStream();
                // The body is copied in 8 KB chunks into memory, and the full image is held as a
                // byte array before decoding.
                final byte[] buffer = new byte[8192];
                int len;
                while ((len = inputStream.read(buffer)) != -1) {
                    byteOutputStream.write(buffer, 0, len);
                }
                final byte[] data = byteOutputStream.toByteArray();
                // Returning here still runs the finally block, which closes both streams.
                return BitmapFactory.decodeByteArray(data, 0, data.length);
            }

        } catch (final Exception e) {
            e.printStackTrace();
            // The cast requires the caller to pass an Activity.
            WebImageUtils.showToast((Activity) context, StringDecoder.decode(""));
        } finally {
            if (inputStream != null) {
                try {
                    //关闭流
                    inputStream.close();
                } catch (final IOException e) {
                    WebImageUtils.showToast((Activity) context, StringDecoder.decode(""));
                    e.printStackTrace();
                }
            }
            if (byteOutputStream != null) {
                try {
                    //关闭流
                    byteOutputStream.close();
                } catch (final IOException e) {
                    WebImageUtils.showToast((Activity) context, StringDecoder.decode(""));
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    /**
     * 可用于非主线程的Toast
     *
     * @param activity activity
     * @param text     msg
     */
    public static void showToast(final Activity activity, final String text) {
        // runOnUiThread runs the ToastRunnable at once when called on the UI thread, and otherwise
        // queues it there.
        activity.runOnUiThread(new ToastRunnable(activity, text));
    }
}
