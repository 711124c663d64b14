/*
 * Service base that keeps the application context after onCreate and routes every Logger call to
 * LogUtils, tagged with the concrete subclass name.
 */
package app.base;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import app.browser.util.LogUtils;

public abstract class BaseService extends Service implements Logger {

    /**
     * Resolved at construction from the runtime class, so each subclass logs under its own name.
     */
    private String logTag = getClass().getName();
    protected Context mContext;

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = getApplicationContext();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null refuses binding, so subclasses act as started services unless they
        // override this.
        return null;
    }

    @Override
    public void log(String msg) {
        LogUtils.log(logTag, msg);
    }

    @Override
    public void log(String msg, Throwable t) {
        LogUtils.log(logTag, msg, t);
    }

    @Override
    public void logError(String msg) {
        LogUtils.errorLog(logTag, msg);
    }

    @Override
    public void logError(String msg, Throwable t) {
        LogUtils.errorLog(logTag, msg, t);
    }

    @Override
    public void logError(Throwable t) {
        LogUtils.errorLog(logTag, t);
    }
}
