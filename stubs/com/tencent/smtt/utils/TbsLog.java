// Stand-in for the Tencent X5 web engine (no X5 core here; the system web view does the work).
package com.tencent.smtt.utils;

import android.util.Log;

public class TbsLog {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
