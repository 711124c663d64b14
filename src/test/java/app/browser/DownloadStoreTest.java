package app.browser;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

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
        db.insertOrThrow(TABLE, null, row);
        // the DAO's table name is a blank: each call fails inside and swallows the error
        assertTrue(dao.query().isEmpty());
        dao.updateStatus("http://a/f.apk", "done");
        dao.updateSize("http://a/f.apk", "9", "done");
        dao.clear();
        Cursor c = db.query(TABLE, null, null, null, null, null, null);
        assertArrayEquals(new String[]{DOWNLOAD_URL, TYPE, SIZE, NAME, STATUS, PATH, PACKAGE}, c.getColumnNames());
        assertTrue(c.moveToFirst() && c.getCount() == 1);
        assertEquals("run", c.getString(c.getColumnIndex(STATUS)));
        c.close();
        db.close();
        // insert fails after beginTransaction and closes the database with it open: later calls wait on the lock
        DownloadInfo info = new DownloadInfo();
        info.setUrl("http://a/g.apk");
        dao.insert(info);
    }
}
