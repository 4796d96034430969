/*
 * Resets process-wide state and registers the system screens before the app's own onCreate runs,
 * so everything the app sets up at start sees the reset state.
 */
package app.net;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.shadows.ShadowPackageManager;

import java.lang.reflect.Field;

/**
 * The application under test: each test starts as a new process would, with no IM connection left
 * from the test before and a new event bus (the old one's main-thread poster waits for a message
 * that Robolectric drops between tests). A screen that the manifest doesn't declare fails to start,
 * as on a device; the system's own screens (the share sheet, the file picker, the permission ask) are there, as on a device.
 */
public class TestApp extends AppContext {
    @Override
    public void onCreate() {
        // This runs before super.onCreate, so the app opens its own IM client instead of reusing
        // one left open by the test before.
        ImClient.getInstance().close();
        try {
            // EventBus keeps its default instance in a private static field; setting the field to
            // null through reflection makes the next getDefault call build a new bus.
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        shadowOf(this).checkActivities(true);
        ShadowPackageManager system = shadowOf(getPackageManager());
        // Each action gets a component whose class name is the action string, plus an intent
        // filter with the default category, which implicit activity starts need in order to match.
        for (String action : new String[]{Intent.ACTION_CHOOSER, Intent.ACTION_GET_CONTENT, PackageManager.ACTION_REQUEST_PERMISSIONS}) {
            // the permission ask is the permission controller's, as the system names it
            String owner = action.equals(PackageManager.ACTION_REQUEST_PERMISSIONS) ? getPackageManager().getPermissionControllerPackageName() : "android";
            ComponentName screen = new ComponentName(owner, action);
            // addActivityIfNotPresent keeps an existing registration instead of adding a second
            // one.
            system.addActivityIfNotPresent(screen);
            IntentFilter filter = new IntentFilter(action);
            filter.addCategory(Intent.CATEGORY_DEFAULT);
            try {
                if (action.equals(Intent.ACTION_GET_CONTENT)) {
                    // the file picker: any openable file
                    filter.addCategory(Intent.CATEGORY_OPENABLE);
                    // The picker filter also takes the openable category and any MIME type, so a
                    // get-content intent with any type and the openable category resolves to it.
                    filter.addDataType("*/*");
                }
                system.addIntentFilterForActivity(screen, filter);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        super.onCreate();
    }
}
