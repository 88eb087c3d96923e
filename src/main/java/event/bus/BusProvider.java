/*
 * Every caller gets EventBus's process-wide default instance, so all posts and registrations meet
 * on one bus.
 */
package event.bus;

import org.greenrobot.eventbus.EventBus;

/**
 * The app's one event bus.
 */
public class BusProvider {

    public static EventBus getBus() {
        return EventBus.getDefault();
    }
}
