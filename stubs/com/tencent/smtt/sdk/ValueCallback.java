// Stand-in for the Tencent X5 web engine (no X5 core here; the system web view does the work).
package com.tencent.smtt.sdk;

public interface ValueCallback<T> extends android.webkit.ValueCallback<T> {
}
