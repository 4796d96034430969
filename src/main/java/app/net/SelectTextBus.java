/*
 * Keeps one EventBus of its own, reached through Companion.getInstance(). Events posted on it
 * reach only its own subscribers, not those of EventBus.getDefault().
 */
package app.net;

import org.greenrobot.eventbus.EventBus;

/**
 * The bus of the message rows' text-selection popups, apart from the app's bus.
 */
public class SelectTextBus {
    public static final Companion Companion = new Companion();
    private static final EventBus BUS = new EventBus();

    public static class Companion {
        public EventBus getInstance() {
            return BUS;
        }
    }
}
