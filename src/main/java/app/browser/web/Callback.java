/*
 * Single-method interface for handing an arbitrary result object back to a caller.
 */
package app.browser.web;

public interface Callback {
    void call(Object data);
}
