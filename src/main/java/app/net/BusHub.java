/*
 * Returns EventBus's process-wide default instance, so all callers share one bus.
 */
package app.net;

import org.greenrobot.eventbus.EventBus;

/**
 * The app's one event bus, on which screens post and receive events.
 */
public class BusHub {
    public static EventBus getDefault() {
        return EventBus.getDefault();
    }
}
