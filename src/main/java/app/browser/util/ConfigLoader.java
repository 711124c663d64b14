/*
 * Reads and writes string settings in one private SharedPreferences file whose name comes from
 * StringDecoder. Each method opens that file through getPreferences.
 */
package app.browser.util;

import android.content.Context;
import android.content.SharedPreferences;

import decoder.StringDecoder;

import java.util.Map;

public class ConfigLoader {

    // the same preferences file as RegisterDialog.setConfig
    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE);
    }

    public static Map<String, ?> getAllConfig(Context context) {
        return getPreferences(context).getAll();
    }

    public static String getConfig(Context context, String key, String def) {
        // Returns def when the key is absent, and throws ClassCastException if the stored value
        // isn't a String.
        return getPreferences(context).getString(key, def);
    }

    public static void setConfig(Context context, String key, String value) {
        // commit writes synchronously, blocking the caller until the file is saved.
        getPreferences(context).edit().putString(key, value).commit();
    }
}
