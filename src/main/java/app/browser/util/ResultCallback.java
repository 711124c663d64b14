/*
 * One-method callback whose untyped result each receiver casts itself.
 */
package app.browser.util;

public interface ResultCallback {
    void onResult(Object data);
}
