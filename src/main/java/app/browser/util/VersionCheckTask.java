/*
 * Runs on the ThreadUtils pool, started by VersionCheckDialog.show. It fetches the version
 * address, reads the newest versionCode and apk address from the first two lines, and when that
 * code is higher than the installed one posts an UpdateOfferRunnable to the UI thread.
 */
package app.browser.util;

import android.app.Activity;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

class VersionCheckTask implements Runnable {

    final Activity activity;
    final String url;

    VersionCheckTask(Activity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void run() {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"));
            // A missing line makes readLine return null and trim throw; that and a non-numeric
            // line both end in the catch, so no dialog shows.
            int newestVersion = Integer.parseInt(reader.readLine().trim());
            String apkUrl = reader.readLine().trim();
            reader.close();
            connection.disconnect();
            int appVersion = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode;
            // Only a strictly higher code offers an update: a reply of 2 with 2 installed shows
            // nothing.
            if (newestVersion > appVersion) {
                activity.runOnUiThread(new UpdateOfferRunnable(activity, apkUrl));
            }
        } catch (Exception e) {
            // Any failure here, network or parsing, is printed and the check simply ends.
            e.printStackTrace();
        }
    }
}
