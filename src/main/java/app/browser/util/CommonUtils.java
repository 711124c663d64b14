/*
 * Static helpers used across the browser for startup, download file names, storage paths, screen
 * metrics, toasts, digests and activity launches. initApp has to run first: it stores the context
 * that getInstance returns, fills the screen size fields, loads configuration and starts the web
 * engine, plus the ad SDK when ads are enabled. getLocalName and putEndLocalName share
 * urlFileNameMap, so a name recorded for a url overrides the one derived from it. Storage paths
 * run through updateExternCard into SDCardDir, and setDecorPath then copies that value into
 * CurrentAppPath.
 */
package app.browser.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import decoder.StringDecoder;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.tencent.smtt.sdk.QbSdk;

import app.browser.R;
import app.browser.AppConfig;
import app.browser.BrowserActivity;
import app.browser.MainApplication;

import java.io.File;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

public class CommonUtils {

    /**
     * Does not load anything itself; it posts a MainApplication.codeLoadUrl event carrying the url
     * on the EventBus, and the context argument is never read.
     */
    public static void openUrl(Context context, String url) {
        Event<String> event = new Event<>(MainApplication.codeLoadUrl);
        event.setData(url);
        EventBus.sendEvent(event);
    }

    /**
     * Builds a short file name for a url: a name stored by putEndLocalName is used first,
     * otherwise the part after the last slash, cut just after the first known suffix found, with
     * the url's digest standing in when the name still holds query characters.
     */
    public static String getLocalName(String url) {

        String downFileEnd = StringDecoder.decode("");
        String localname = "";
        try {

            if (urlFileNameMap != null && urlFileNameMap.containsKey(url)) {
                return urlFileNameMap.get(url);
            }
            // Default is everything from the last slash, including the slash, which is removed at
            // the end.
            localname = url.substring(url.lastIndexOf("/"));
            String md5 = HashUtils.getMessageDigest(url.getBytes());
            boolean hasEnd = false;

            // Matching runs on the lowercased url, so suffixes match in any case and the derived
            // name comes out lowercase.
            if (url.toLowerCase().contains(downFileEnd)) {

                String urlStart = url.toLowerCase().substring(0, url.toLowerCase().indexOf(downFileEnd));
                // Cutting right after the suffix drops any query tail, e.g. /a/Pic.E?x=1 with .e
                // listed becomes /pic.e; if the match lies before the last slash, substring throws
                // and the catch returns the url.
                localname = (urlStart + downFileEnd).substring(url.lastIndexOf("/"));
                // A name still holding = or & came from a query string, so it becomes the url
                // digest plus the suffix.
                if (localname.contains("=") || localname.contains("&")) {
                    localname = md5 + downFileEnd;
                }
                hasEnd = true;
            }

            // Image suffixes are only tried when the first check missed, and the first matching
            // entry in array order wins.
            if (!hasEnd) {
                for (int i = 0; i < image_end_files.length; i++) {

                    if (url.toLowerCase().contains(image_end_files[i])) {

                        String urlStart = url.toLowerCase().substring(0, url.toLowerCase().indexOf(image_end_files[i]));
                        localname = (urlStart + image_end_files[i]).substring(url.lastIndexOf("/"));
                        if (localname.contains("=") || localname.contains("&")) {
                            localname = md5 + image_end_files[i];
                        }
                        hasEnd = true;
                        break;
                    }
                }
            }
            // Video suffixes are the last fallback; with no match the raw tail after the last
            // slash is kept.
            if (!hasEnd) {
                for (int i = 0; i < video_end_files.length; i++) {

                    if (url.toLowerCase().contains(video_end_files[i])) {

                        String urlStart = url.toLowerCase().substring(0, url.toLowerCase().indexOf(video_end_files[i]));
                        localname = (urlStart + video_end_files[i]).substring(url.lastIndexOf("/"));
                        if (localname.contains("=") || localname.contains("&")) {
                            localname = md5 + video_end_files[i];
                        }
                        hasEnd = true;
                        break;
                    }
                }
            }
            // Keeps the last 30 characters so the suffix survives truncation.
            if (localname.length() > 30) {
                localname = localname.substring(localname.length() - 30, localname.length());
            }
            localname = localname.replace("/", "");
        } catch (Exception e) {
            // on any failure the original url is returned
            localname = url;
        }

        return localname;
    }

    /**
     * Stores a name for a url only once, ignoring later calls for it. A value with = keeps only
     * the text between the first and second =, minus double quotes and ], so name="a.bin"] is
     * stored as a.bin, while x= splits into one part and stores nothing.
     */
    public static void putEndLocalName(String url, String localName) {

        if (urlFileNameMap == null) {
            urlFileNameMap = new HashMap<String, String>();
        }
        if (urlFileNameMap.containsKey(url)) {
            return;
        }
        if (localName != null && localName.contains("=")) {
            String[] temp = localName.split("=");
            if (temp == null || temp.length < 2) {
                return;
            }
            String name = temp[1].replace("\"", "");
            name = name.replace("]", "");
            urlFileNameMap.put(url, name);
        } else {
            // A null name is stored as is, so getLocalName then returns null for that url.
            urlFileNameMap.put(url, localName);
        }
    }

    /**
     * Only works when the context is a BrowserActivity; any other context fails the cast.
     */
    public static void startDownload(String url, Context context) {
        ((BrowserActivity)context).down(url);

    }

    /**
     * Resizes only a view that already has layout params, such as one attached to a parent;
     * otherwise nothing happens.
     */
    public static void setLayoutParams(View v, int width, int height) {
        if (v != null) {
            ViewGroup.LayoutParams params = v.getLayoutParams();
            if (params != null) {
                params.height = height;
                params.width = width;
                v.setLayoutParams(params);
            }
        }
    }

    protected static void updateExternCard(Context context) {
        // "/" marks the directory as unresolved, so once it is set to the hidden package folder on
        // external storage, later calls keep that value.
        if (SDCardDir.equals("/")) {
            //是的话，去看外部存储可不可用，如果可用
            if (StorageUtils.externalMemoryAvailable()) {
                String packagename = context.getPackageName();
                SDCardDir = getFilePath(Environment.getExternalStorageDirectory()) + "." + packagename + "/";
            }
        }
    }

    /**
     * Appends a trailing slash so callers can add file names straight on.
     */
    private static String getFilePath(File file) {
        String abs = file.getPath();
        if (!abs.endsWith("/")) {
            abs += "/";
        }
        return abs;
    }

    /**
     * Copies SDCardDir into CurrentAppPath with a trailing slash; requestPermission is not read,
     * and a null storage root or context leaves CurrentAppPath unchanged.
     */
    public static void setDecorPath(Context context, boolean requestPermission) {

        if (android.os.Environment.getExternalStorageDirectory() == null) {
            return;
        }
        if (context == null) {
            return;
        }
        CurrentAppPath = SDCardDir;
        if (CurrentAppPath == null) {
            return;
        }
        if (!CurrentAppPath.endsWith("/")) {
            CurrentAppPath += "/";
        }
    }


    public static void permissionSuccessByExternalStorage(Context context) {
        updateExternCard(context);
        // Must follow updateExternCard so the resolved directory, not "/", is what gets copied.
        setDecorPath(context, true);
    }

    /**
     * Caches the display size in pixels; the status bar height is only read on KitKat and later,
     * so elsewhere it stays 0.
     */
    @SuppressLint("NewApi")
    private static void initScreen(Context context) {
        String serviceName = StringDecoder.decode("");
        screenWidth = ((WindowManager) context.getSystemService(serviceName)).getDefaultDisplay().getWidth();
        screenHeight = ((WindowManager) context.getSystemService(serviceName)).getDefaultDisplay().getHeight();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            sStatusBarHeight = StatusBarUtils.getStatusHeight(context);
        }
    }

    public static void showToast(final Context context, final String text) {
        // An Activity's toast is posted to its UI thread so background callers can use this; other
        // contexts show it on the calling thread.
        if (context instanceof Activity) {
            ((Activity) context).runOnUiThread(
                    new LongToastRunnable(context, text));
        } else {
            Toast.makeText(context, text, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Set by initApp; null until then.
     */
    private static Context instance;

    public static Context getInstance(){
        return instance;
    }


    /**
     * Returns the digest as uppercase hex, two digits per byte, or "" for null or empty input or
     * when the algorithm is unavailable.
     */
    public static String md5(String string) {
        if (TextUtils.isEmpty(string)) {
            return "";
        }
        MessageDigest md5 = null;
        try {
            md5 = MessageDigest.getInstance("");
            byte[] bytes = md5.digest(string.getBytes());
            String result = "";
            for (byte b : bytes) {
                // Masking makes bytes 0 to 255, e.g. -1 becomes ff, and single digits are padded,
                // so 10 becomes 0a.
                String temp = Integer.toHexString(b & 0xff);
                if (temp.length() == 1) {
                    temp = "0" + temp;
                }
                result += temp;
            }
            return result.toUpperCase();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }


    public static void initApp(Context context) {
        instance = context;

        initScreen(context);
        ConfigLoader.getAllConfig(context);
        QbSdk.initX5Environment(context, new X5InitCallback());
        // Reward video and the ad SDK are set up only when ads are enabled in AppConfig.
        if(AppConfig.replaceflag_IS_SHOW_AD) {
            RewardVideoAdManager.init(context);
            TTAdConfig cfg = new TTAdConfig.Builder()
                    .appId(AppConfig.replaceflag_CSJ_APP_KEY)
                    .useTextureView(false) //使用TextureView控件播放视频,默认为SurfaceView,当有SurfaceView冲突的场景，可以使用TextureView
                    .appName(context.getString(R.string.app_name))
                    .titleBarTheme(1)
                    .allowShowNotify(true) //是否允许sdk展示通知栏提示
                    .allowShowPageWhenScreenLock(true) //是否在锁屏场景支持展示广告落地页
                    .directDownloadNetworkType(new int[]{4}) //允许直接下载的网络状态集合
                    .supportMultiProcess(true)//是否支持多进程
                    .build();
            TTAdSdk.init(context,
                    cfg, null);

        }
    }
    public static boolean isSupportMSC = true;

    /**
     * Stays "/" until updateExternCard finds external storage; that value is what it checks.
     */
    public static String SDCardDir = "/";
    public static String CurrentAppPath = "";

    public static int screenWidth;
    public static int screenHeight;
    public static int sStatusBarHeight;

    /**
     * Suffix lists for getLocalName, searched in array order.
     */
    public static String[] image_end_files = {StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")};
    public static String[] video_end_files = {StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
            StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")
    };
    /**
     * Created lazily by putEndLocalName; getLocalName checks it for null first.
     */
    private static Map<String, String> urlFileNameMap;

    /**
     * Reads a string from this package's manifest meta-data; any failure, including an app with no
     * meta-data bundle, gives "".
     */
    public static String getMetaData(Context context, String key) {
        try {
            ApplicationInfo appInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(),
                            PackageManager.GET_META_DATA);
            return appInfo.metaData.getString(key,"");
        } catch (Exception e) {

        }
        return "";
    }


    /**
     * Recycles only a BitmapDrawable background that is not already recycled; the view keeps the
     * drawable, so it must not be drawn again.
     */
    public static void releaseImageViewResource(View mainImageView) {
        if (mainImageView == null) {
            return;
        }
        Drawable mainBackdrawable = mainImageView.getBackground();
        if (mainBackdrawable != null && mainBackdrawable instanceof BitmapDrawable) {
            Bitmap mainBackground = ((BitmapDrawable) (mainBackdrawable)).getBitmap();
            if (mainBackground != null && !mainBackground.isRecycled())
                mainBackground.recycle();
        }
    }

    /**
     * Defaults to clearing the task, so the target starts as the only activity in a new task.
     */
    public static void goActivity(Activity activity, Class<?> clazz) {
        goActivity(activity, clazz, true);
    }

    /**
     * A null context is ignored and launch failures are printed and swallowed; the NEW_TASK flag
     * also lets a non-activity context start it.
     */
    public static void goActivity(Context context, Class<?> clazz, boolean clearTask) {
        if (context == null) {
            return;
        }
        try {
            Intent intent = new Intent(context, clazz);
            if (clearTask) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            }
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
