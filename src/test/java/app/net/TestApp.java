package app.net;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Field;

/**
 * The application under test: each test starts as a new process would, with no IM connection left
 * from the test before and a new event bus (the old one's main-thread poster waits for a message
 * that Robolectric drops between tests).
 */
public class TestApp extends AppContext {
    @Override
    public void onCreate() {
        ImClient.getInstance().close();
        try {
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
