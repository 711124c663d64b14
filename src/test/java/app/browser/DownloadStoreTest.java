/*
 * Checks the download store against a real SQLite database under Robolectric. Rows written
 * directly to the helper's table stay out of DownloadDao's reach, and its update and clear calls
 * throw SQLiteException. A failed insert throws IllegalStateException without blocking later
 * calls.
 */
package app.browser;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import app.download.store.DownloadDao;
import app.download.store.DownloadDbHelper;
import app.download.store.DownloadInfo;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static app.download.store.DownloadDao.*;
import static org.junit.Assert.*;

public class DownloadStoreTest extends BrowserTestBase {

    @Test
    public void downloadRecordsStopAtTheBlankTableName() {
        DownloadDao dao = new DownloadDao(RuntimeEnvironment.getApplication());
        SQLiteDatabase db = new DownloadDbHelper(RuntimeEnvironment.getApplication()).getWritableDatabase();
        ContentValues row = new ContentValues();
        row.put(DOWNLOAD_URL, "http://a/f.apk");
        row.put(STATUS, "run");
        // A row written straight into the helper's table, so the later read can show that no DAO
        // call touched it.
        db.insertOrThrow(TABLE, null, row);
        // the DAO's table name is a blank: each call fails inside; the writes pass the error on
        assertTrue(dao.query().isEmpty());
        assertThrows(SQLiteException.class, () -> dao.updateStatus("http://a/f.apk", "done"));
        assertThrows(SQLiteException.class, () -> dao.updateSize("http://a/f.apk", "9", "done"));
        assertThrows(SQLiteException.class, dao::clear);
        Cursor c = db.query(TABLE, null, null, null, null, null, null);
        // The table has these seven columns, in this order.
        assertArrayEquals(new String[]{DOWNLOAD_URL, TYPE, SIZE, NAME, STATUS, PATH, PACKAGE}, c.getColumnNames());
        assertTrue(c.moveToFirst() && c.getCount() == 1);
        // The row still has its first status after the DAO's failed update.
        assertEquals("run", c.getString(c.getColumnIndex(STATUS)));
        c.close();
        db.close();
        // a failed insert says so and ends its transaction: the next call goes on
        DownloadInfo info = new DownloadInfo();
        info.setUrl("http://a/g.apk");
        assertThrows(IllegalStateException.class, () -> dao.insert(info));
        // This query still returns an empty list instead of failing on a transaction left open.
        assertTrue(dao.query().isEmpty());
    }
}
