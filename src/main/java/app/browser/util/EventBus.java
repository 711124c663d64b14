/*
 * Thin static wrapper over greenrobot's default EventBus. Callers register, unregister and post
 * Event objects without touching the library directly.
 */
package app.browser.util;

public class EventBus {

    public static void register(Object subscriber) {
        org.greenrobot.eventbus.EventBus.getDefault().register(subscriber);
    }

    public static void unregister(Object subscriber) {
        org.greenrobot.eventbus.EventBus.getDefault().unregister(subscriber);
    }

    public static void sendEvent(Event<?> event) {
        org.greenrobot.eventbus.EventBus.getDefault().post(event);
    }
}
