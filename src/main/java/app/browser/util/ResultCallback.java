package app.browser.util;

public interface ResultCallback {
    void CallBack(Object data);
}
