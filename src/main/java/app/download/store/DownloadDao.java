/*
 * Stores download records in a SQLite table opened through a helper-provided writable database,
 * with each record keyed by its URL. Every public operation takes the shared lock, reopens the
 * database if an earlier call closed it, does its work inside one transaction and closes the
 * database in finally, so the connection lives only for a single call. insert adds a record or
 * merges into the existing one, the update methods change selected fields of the row matching a
 * URL, query reads every row back into DownloadInfo objects, and the clear methods delete one
 * URL's rows or all rows.
 */
package app.download.store;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import decoder.StringDecoder;

import java.util.ArrayList;
import java.util.List;

public class DownloadDao {

    /**
     * Not final, because each method replaces it with a fresh handle from mDbHelper when the
     * previous call has already closed it.
     */
    private SQLiteDatabase db;

    private DownloadDbHelper mDbHelper;

    private Context mContext;

    public static final String TABLE = "download";

    public static final String DOWNLOAD_URL = "url";
    public static final String TYPE = "type";
    public static final String SIZE = "size";
    public static final String NAME = "name";
    public static final String STATUS = "status";
    public static final String PATH = "path";
    public static final String PACKAGE = "pkg";

    /**
     * Projection for every query; query reads values by column name through getColumnIndex, so the
     * order here does not have to match the reads.
     */
    public static final String[] COLUMNS = {DOWNLOAD_URL,
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""), PACKAGE};
    /**
     * Static zero-length array used only as a monitor, so calls on all DownloadDao instances run
     * one at a time even though each instance has its own db field.
     */
    public static final byte[] sLock = new byte[0];

    public DownloadDao(Context mContext) {
        this.mContext = mContext;
        mDbHelper = new DownloadDbHelper(this.mContext);
        // Opened eagerly; the first method call uses this handle and then closes it.
        db = mDbHelper.getWritableDatabase();
    }

    /**
     * Builds a complete row for a new record, copying every field including nulls, which
     * ContentValues stores as SQL NULL; a null info yields null.
     */
    public ContentValues putData(DownloadInfo info) {
        if (info == null) {
            return null;
        }

        ContentValues values = new ContentValues();
        values.put(DOWNLOAD_URL, info.getUrl());
        values.put(StringDecoder.decode(""), info.getType());
        values.put(StringDecoder.decode(""), info.getName());
        values.put(StringDecoder.decode(""), info.getSize());
        values.put(StringDecoder.decode(""), info.getStatus());
        values.put(StringDecoder.decode(""), info.getPath());
        values.put(PACKAGE, info.getPackageName());
        return values;
    }


    /**
     * Adds the record or merges it into an existing one; a null info is ignored without touching
     * the database.
     */
    public void insert(DownloadInfo info) {
        if (info == null) {
            return;
        }

        try {

            synchronized (sLock) {

                if (!db.isOpen()) {
                    db = mDbHelper.getWritableDatabase();
                }

                db.beginTransaction();

                // The URL is passed as a bound argument rather than concatenated into the
                // selection.
                Cursor cursor = db.query(StringDecoder.decode(""), COLUMNS, StringDecoder.decode(""),
                        new String[]{info.getUrl()}, null, null, null);

                // A matching row exists, so only non-empty fields overwrite it: for example, an
                // info with status set and an empty path changes the status and keeps the stored
                // path.
                if (cursor.getCount() > 0) {

                    ContentValues values = new ContentValues();
                    // 不为null或者空时update
                    if (!TextUtils.isEmpty(info.getStatus())) {
                        values.put(StringDecoder.decode(""), info.getStatus());
                    }
                    if (!TextUtils.isEmpty(info.getSize())
                            && !"".equals(info.getSize())) {
                        values.put(StringDecoder.decode(""), info.getSize());
                    }
                    if (!TextUtils.isEmpty(info.getType())) {
                        values.put(StringDecoder.decode(""), info.getType());
                    }
                    if (!TextUtils.isEmpty(info.getPackageName())) {
                        values.put(PACKAGE, info.getPackageName());
                    }
                    if (!TextUtils.isEmpty(info.getPath())) {
                        values.put(StringDecoder.decode(""), info.getPath());
                    }

                    db.update(StringDecoder.decode(""), values, StringDecoder.decode(""),
                            new String[]{info.getUrl()});
                } else {
                    // No row matched, so the full row from putData is written, including any null
                    // fields.
                    ContentValues values = putData(info);
                    db.replace(StringDecoder.decode(""), null, values);
                }
                cursor.close();

                db.setTransactionSuccessful();
            }
        } finally {
            // endTransaction commits only if setTransactionSuccessful was reached, otherwise it
            // rolls back; closing afterwards forces the next call to reopen.
            db.endTransaction();
            if (db.isOpen()) {
                db.close();
            }
        }
    }

    /**
     * Exceptions are printed and swallowed, so callers receive whatever rows were collected before
     * the failure, possibly an empty list.
     */
    public List<DownloadInfo> query() {

        synchronized (sLock) {
            List<DownloadInfo> list = new ArrayList<>();
            try {
                if (!db.isOpen()) {
                    db = mDbHelper.getWritableDatabase();
                }

                db.beginTransaction();

                Cursor cursor = db.query(StringDecoder.decode(""), COLUMNS, null, null, null, null, null);

                // On an empty cursor moveToFirst fails and isAfterLast is true, so the body never
                // runs and an empty list is returned.
                for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {

                    DownloadInfo info = new DownloadInfo();
                    info.setUrl(cursor.getString(cursor.getColumnIndex(DOWNLOAD_URL)));
                    info.setType(cursor.getString(cursor.getColumnIndex(StringDecoder.decode(""))));
                    info.setSize(cursor.getString(cursor.getColumnIndex(StringDecoder.decode(""))));
                    info.setName(cursor.getString(cursor.getColumnIndex(StringDecoder.decode(""))));
                    info.setStatus(cursor.getString(cursor.getColumnIndex(StringDecoder.decode(""))));
                    info.setPath(cursor.getString(cursor.getColumnIndex(StringDecoder.decode(""))));
                    info.setPackageName(cursor.getString(cursor.getColumnIndex(PACKAGE)));
                    // Inserting at the head reverses the cursor order: rows read as A, B, C end up
                    // as [C, B, A].
                    list.add(0, info);

                }
                cursor.close();

                db.setTransactionSuccessful();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                db.endTransaction();
                if (db.isOpen()) {
                    db.close();
                }
            }

            return list;
        }
    }

    /**
     * Deletes the rows whose URL matches; a URL with no row leaves the table unchanged.
     */
    public void clear(String url) {

        synchronized (sLock) {
            try {

                if (!db.isOpen()) {
                    db = mDbHelper.getWritableDatabase();
                }

                db.beginTransaction();

                db.delete(StringDecoder.decode(""), StringDecoder.decode(""), new String[]{url});

                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
                if (db.isOpen()) {
                    db.close();
                }
            }
        }
    }

    /**
     * A null where clause makes delete remove every row in the table.
     */
    public void clear() {

        synchronized (sLock) {
            try {

                if (!db.isOpen()) {
                    db = mDbHelper.getWritableDatabase();
                }

                db.beginTransaction();

                db.delete(StringDecoder.decode(""), null, null);

                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
                if (db.isOpen()) {
                    db.close();
                }
            }
        }
    }

    /**
     * Applies the same non-empty merge rules as insert's existing-row branch, but matches on the
     * url argument rather than info.getUrl() and never writes the URL column; info must be
     * non-null.
     */
    public void update(String url, DownloadInfo info) {
        synchronized (sLock) {
            try {

                if (!db.isOpen()) {
                    db = mDbHelper.getWritableDatabase();
                }

                db.beginTransaction();

                ContentValues values = new ContentValues();
                // 不为null或者空时update
                if (!TextUtils.isEmpty(info.getStatus())) {
                    values.put(StringDecoder.decode(""), info.getStatus());
                }
                if (!TextUtils.isEmpty(info.getSize())
                        && !"".equals(info.getSize())) {
                    values.put(StringDecoder.decode(""), info.getSize());
                }
                if (!TextUtils.isEmpty(info.getType())) {
                    values.put(StringDecoder.decode(""), info.getType());
                }
                if (!TextUtils.isEmpty(info.getPackageName())) {
                    values.put(PACKAGE, info.getPackageName());
                }
                if (!TextUtils.isEmpty(info.getPath())) {
                    values.put(StringDecoder.decode(""), info.getPath());
                }

                // If every field of info was empty, values is empty and SQLiteDatabase.update
                // throws IllegalArgumentException, which the finally block rolls back.
                db.update(StringDecoder.decode(""), values, StringDecoder.decode(""),
                        new String[]{url});

                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
                if (db.isOpen()) {
                    db.close();
                }
            }
        }
    }

    /**
     * Changes only the status; a null status leaves values empty, so update throws and the
     * transaction is rolled back.
     */
    public void updateStatus(String url, String status) {
        synchronized (sLock) {
            try {

                if (!db.isOpen()) {
                    db = mDbHelper.getWritableDatabase();
                }

                db.beginTransaction();

                ContentValues values = new ContentValues();
                if (status != null) {
                    values.put(StringDecoder.decode(""), status);
                }

                db.update(StringDecoder.decode(""), values, StringDecoder.decode(""), new String[]{url});

                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
                if (db.isOpen()) {
                    db.close();
                }
            }
        }
    }

    /**
     * Size is accepted whenever it is non-null, even as an empty string, while status must be
     * non-empty: size "" with status null stores "" as the size and keeps the old status.
     */
    public void updateSize(String url, String size, String status) {
        synchronized (sLock) {
            try {
                if (!db.isOpen()) {
                    db = mDbHelper.getWritableDatabase();
                }

                db.beginTransaction();

                ContentValues values = new ContentValues();
                if (size != null) {
                    values.put(StringDecoder.decode(""), size);
                }
                if (!TextUtils.isEmpty(status)) {
                    values.put(StringDecoder.decode(""), status);
                }

                // With a null size and an empty status nothing is put, so this update throws and
                // is rolled back in finally.
                db.update(StringDecoder.decode(""), values, StringDecoder.decode(""), new String[]{url});

                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
                if (db.isOpen()) {
                    db.close();
                }
            }
        }
    }
}
