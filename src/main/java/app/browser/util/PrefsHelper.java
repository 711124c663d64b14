/*
 * Reads a boolean from the app's default preferences and returns def when the key is absent.
 */
package app.browser.util;

import android.content.Context;
import android.preference.PreferenceManager;

public class PrefsHelper {

    public static boolean getBoolean(Context context, String key, boolean def) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, def);
    }
}
