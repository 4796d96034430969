package app.net;

import android.app.Application;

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
        app = this;
        JPushManager.getInstance().init(this);
    }
}
