/*
 * Shows a dialog titled Tips whose text is the info and the url on separate lines, with web
 * addresses turned into tappable links.
 */
package app.web.browser.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.util.Linkify;
import android.widget.TextView;

public class TipsDialog {

    public static void show(Activity activity, String info, String url, boolean cancelable) {
        TextView text = new TextView(activity);
        text.setText(info + System.lineSeparator() + url);
        text.setPadding(40, 30, 40, 0);
        Linkify.addLinks(text, Linkify.WEB_URLS);

        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle("Tips")
                .setView(text)
                .setCancelable(cancelable);
        // Only a cancelable dialog gets an OK button; otherwise it has no button and ignores back,
        // so it stays open.
        if (cancelable) {
            builder.setPositiveButton("OK", null);
        }
        builder.show();
    }
}
