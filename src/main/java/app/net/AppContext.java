/*
 * Exposes the running application statically; getApp returns null until onCreate has run.
 */
package app.net;

import android.app.Application;

import com.blankj.utilcode.util.Utils;

/**
 * The application: holds the context that the code reaches from anywhere, and starts push.
 */
public class AppContext extends Application {
    private static AppContext app;

    public static AppContext getApp() {
        return app;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the library and push set-up, so they can already reach getApp.
        app = this;
        // AndroidUtilCode's toasts and activity tracking follow this application
        Utils.init(this);
        JPushManager.getInstance().init(this);
    }
}
