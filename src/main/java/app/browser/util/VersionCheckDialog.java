package app.browser.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

/**
 * Asks the version address for the newest version. Its reply is plain text of two lines:
 * the newest versionCode, then the address of its apk, e.g. "2\nhttp://host/app.apk".
 */
public class VersionCheckDialog {

    static final String PREFS = "version_check";
    static final String KEY_ASKED = "asked";

    public static void show(Activity activity, String url, boolean everyTime) {
        if (!everyTime && activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(KEY_ASKED, false)) {
            return;
        }
        ThreadUtils.getThreadProxyPool().execute(new VersionCheckTask(activity, url));
    }

    static void offerUpdate(Activity activity, String apkUrl) {
        if (activity.isFinishing()) {
            return;
        }
        activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(KEY_ASKED, true).apply();
        new AlertDialog.Builder(activity)
                .setTitle("New version")
                .setMessage("A new version is available. Download it now?")
                .setPositiveButton("Update", new UpdateClickListener(activity, apkUrl))
                .setNegativeButton("Later", null)
                .show();
    }
}
