package app.browser;

/**
 * Build-time settings of the app. Public and not final, so that a run or a test can switch a feature
 * before the activity starts. The defaults are a plain build: welcome screen with its counter, both bars,
 * downloads, copying, picture saving and screenshots allowed, portrait, the exit dialog; every optional feature off.
 */
public class AppConfig {
    public static String replaceflag_mHomeUrl = "https://example.com/";
    public static String replaceflag_search_engine_baidu = "https://www.baidu.com/s?wd=";
    public static String replaceflag_STATUSBARCOLOR = "#303F9F";

    public static boolean replaceflag_IS_SHOW_WELCOME = true;
    public static boolean replaceflag_IS_SHOW_COUNTER = true;
    public static boolean replaceflag_IS_SHOW_TOP_SEARCHBAR = true;
    public static boolean replaceflag_IS_SHOW_BOTTOM_NAVIGATEBAR = true;
    public static boolean replaceflag_IS_SHOW_EXITDIALOG = true;
    public static boolean replaceflag_IS_ALLOW_DOWNLOAD = true;
    public static boolean replaceflag_IS_CAN_COPY = true;
    public static boolean replaceflag_IS_SAVEPIC = true;
    public static boolean replaceflag_IS_ALLOW_CAPTURE = true;
    public static boolean replaceflag_IS_VERTICAL = true;

    public static boolean replaceflag_IS_FULL_SCREEN = false;
    public static boolean replaceflag_IS_FULLVIDEO_INBROWSER = false;
    public static boolean replaceflag_IS_WEB_DOWNPULL = false;
    public static boolean replaceflag_IS_SHOW_PERMISSION_ONLOAD = false;
    public static boolean replaceflag_IS_SHOW_DIRECTION = false;

    public static boolean replaceflag_IS_SHOW_REGLAWS = false;

    public static boolean replaceflag_IS_SHOW_AD = false;
    public static boolean replaceflag_IS_SHOWADTIME = false;
    public static String replaceflag_POPVEDIOAD_SPAN = "0";
    public static String replaceflag_infoFlowAd = "";
    public static String replaceflag_CSJ_APP_KEY = "";
    public static String replaceflag_UMENG_APPKEY = "";

    public static boolean replaceflag_IS_SHOW_TIPSDIALOG = false;
    public static String replaceflag_TIPS_DIALOG_INFO = "";
    public static String replaceflag_TIPS_DIALOG_URL = "";
    public static boolean replaceflag_IS_CAN_CANCEL_TIPSDIALOG = true;

    public static boolean replaceflag_IS_SHOW_CHECKVERSION = false;
    public static String replaceflag_CHECKVERSION_URL = "";
    public static boolean replaceflag_CHECKVERSION_EVERYTIME = false;

    public static boolean replaceflag_IS_SHOW_REGMACHINE = false;
    public static String replaceflag_REGMACHINE_TIPS = "";
    public static String replaceflag_REGMACHINE_SECRET = "";
}
