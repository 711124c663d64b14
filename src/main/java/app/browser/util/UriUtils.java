/*
 * Uris with the file scheme give their path at once. Other Uris are looked up in the media store's
 * DATA column: a document Uri is queried in the external images table by its id, and any other Uri
 * is queried directly. The method returns null when the query gives no cursor or no row.
 */
package app.browser.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

/** Turns a picked image's Uri into the path of its file. */
public class UriUtils {

    public static String getRealPathFromUri(Context context, Uri uri) {
        // A file Uri already holds the path, so no query is needed.
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        Uri contentUri = uri;
        String selection = null;
        String[] selectionArgs = null;
        if (DocumentsContract.isDocumentUri(context, uri)) {
            // a picked media document is named "image:<id>"; its row is in the images table
            String[] parts = DocumentsContract.getDocumentId(uri).split(":");
            contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            selection = MediaStore.Images.Media._ID + "=?";
            // Taking the last part keeps a bare id whole: "image:42" gives "42", and "42" with no
            // colon also gives "42".
            selectionArgs = new String[]{parts[parts.length - 1]};
        }
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = context.getContentResolver().query(contentUri, projection, selection, selectionArgs, null);
        if (cursor == null) {
            return null;
        }
        // Closing in finally releases the cursor on every return and also when
        // getColumnIndexOrThrow throws.
        try {
            return cursor.moveToFirst() ? cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)) : null;
        } finally {
            cursor.close();
        }
    }
}
