/*
 * Opens a file with an app matching its type. The MIME type is chosen from the extension, the file
 * is shared through FileProvider with read permission, and any failure is shown as a long toast
 * instead of being thrown.
 */
package app.browser.install;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import decoder.StringDecoder;

import app.browser.util.ToastUtils;

import java.io.File;

public class ApkInstaller {

    /**
     * Opens the file with the app for its type; an apk goes to the package installer.
     */
    public static void installApk(Context context, File file) {
        try {
            String name = file.getName().toLowerCase();
            // A name without a dot makes lastIndexOf return -1, so the whole name becomes the
            // extension; "a.tar.gz" gives "gz".
            String extension = name.substring(name.lastIndexOf('.') + 1);
            String mimeType = extension.equals("apk") ? "application/vnd.android.package-archive"
                    : MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
            Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + StringDecoder.decode(""), file);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(uri, mimeType);
            // NEW_TASK lets a non-activity context start the viewer, and the grant lets it read
            // the content URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            ToastUtils.showLongToast(context, e.getMessage());
        }
    }
}
