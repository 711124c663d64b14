/*
 * Message carried over EventBus. It holds an int code fixed at construction and optional data,
 * which stays null until it is set.
 */
package app.browser.util;

public class Event<T> {

    private final int code;
    private T data;

    public Event(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
