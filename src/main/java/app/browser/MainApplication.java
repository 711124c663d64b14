package app.browser;

import android.app.Application;

import com.liulishuo.filedownloader.FileDownloader;

public class MainApplication extends Application {

    public static final int codeLoadUrl = 1;
    public static final int codePopVideoAd = 2;
    public static final int codeCheckVertical = 3;
    // a custom view (full-screen video) asks the browser to turn the screen to the video's direction
    public static final int showCustomViewEvent = codeCheckVertical;
    // a scan result is a URL to open, so it travels as a load request
    public static final int codeScanResult = codeLoadUrl;

    public static boolean isVideoFullScreen = false;
    public static boolean isVerticalVideo = false;

    @Override
    public void onCreate() {
        super.onCreate();
        // CommonUtils.initApp is not called: its first step asks for a system service under a hidden (blank) name
        FileDownloader.setup(this);
    }
}
