/*
 * Holds one application-wide wrapper around the JPush SDK. init stores the Application and starts
 * the SDK; after that, the badge, notification and registration id calls use that Application.
 * Before init these calls do nothing or return null. A PushCallback can also be stored and read
 * back.
 */
package app.net;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationManagerCompat;

import cn.jpush.android.api.JPushInterface;

import com.dorbeto.jpush.utils.LogUtils;

public class JPushManager {

    public Application application;
    public PushCallback pushCallback;

    public static JPushManager getInstance() {
        return JPushManager.SingletonHolder.getInstance();
    }

    /**
     * The holder class loads on the first getInstance call, so INSTANCE is created lazily and only
     * once.
     */
    public static class SingletonHolder {
        public static final JPushManager INSTANCE = new JPushManager();
        public static JPushManager getInstance() {
            return INSTANCE;
        }
    }

    public JPushManager() {
    }

    /**
     * Turns on SDK debug mode and limits the notification bar to the 5 most recent notifications;
     * returns this so calls can be chained.
     */
    public JPushManager init(@NonNull Application application) {
        this.application = application;

        JPushInterface.setDebugMode(true);
        JPushInterface.init(this.application);

        JPushInterface.setLatestNotificationNumber(this.application, 5);
        return this;
    }

    public void setBadgeCount(int count) {
        if (application != null) {
            JPushInterface.setBadgeNumber(application, count);
            LogUtils.debug("设置角标：" + count);
        }
    }

    public void clearNotifications() {
        if (application != null) {
            // Cancels every notification this app has posted, not only JPush ones.
            NotificationManagerCompat.from(application).cancelAll();
        }
    }

    public String getRegistrationId() {
        if (application != null) {
            String rid = JPushInterface.getRegistrationID(application);
            LogUtils.info("---极光推送RegistrationID：(" + rid + ")---");
            return rid;
        }
        return null;
    }

    public PushCallback getCallback() {
        return pushCallback;
    }
    public void setCallback(PushCallback cb) {
        pushCallback = cb;
    }

}
