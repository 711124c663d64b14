/*
 * Creates the download database: one table of download records with every column TEXT, its table
 * and column names taken from DownloadDao, and the download URL as primary key.
 */
package app.download.store;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DownloadDbHelper extends SQLiteOpenHelper {
    private static final String DB_NAME = "download.db";
    private static final int DB_VERSION = 1;

    public DownloadDbHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The URL as primary key allows one row per URL, so a second insert with the same URL
        // conflicts.
        db.execSQL("CREATE TABLE " + DownloadDao.TABLE + " ("
                + DownloadDao.DOWNLOAD_URL + " TEXT PRIMARY KEY, "
                + DownloadDao.TYPE + " TEXT, "
                + DownloadDao.SIZE + " TEXT, "
                + DownloadDao.NAME + " TEXT, "
                + DownloadDao.STATUS + " TEXT, "
                + DownloadDao.PATH + " TEXT, "
                + DownloadDao.PACKAGE + " TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
