/*
 * Keeps the current user in memory, backed by a JSON copy in preferences, and derives ids, names
 * and lock flags from it. Every getter falls back to 0 or null when no user is stored.
 */
package app.net;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.nortanex.httpclient.model.response.UserCurrResp;

/**
 * The logged-in user and the app's session flags. The user is kept across starts; no user means
 * no one is logged in.
 */
public class AppState {
    private static final Gson GSON = new Gson();
    /**
     * Held only in memory, so it starts false in each new process until something sets it.
     */
    private static boolean lockRequired;
    private static UserCurrResp user;

    private static SharedPreferences prefs() {
        return AppContext.getApp().getSharedPreferences("app_state", Context.MODE_PRIVATE);
    }

    /** The app lock must be passed before the main screen is used, as at each start. */
    public static boolean isLockRequired() {
        return lockRequired;
    }

    public static void setLockRequired(boolean required) {
        lockRequired = required;
    }

    public static void saveUser(UserCurrResp resp) {
        user = resp;
        // The memory copy is set first, so getUser returns it at once, even before the
        // asynchronous apply finishes writing.
        prefs().edit().putString("user", GSON.toJson(resp)).apply();
    }

    /** Forgets the logged-in user. */
    public static void clearUser() {
        user = null;
        prefs().edit().remove("user").apply();
    }

    public static UserCurrResp getUser() {
        // Reads the stored JSON lazily; with nothing stored, Gson yields null, so the preferences
        // are read again on each call until a user is saved.
        if (user == null) {
            user = GSON.fromJson(prefs().getString("user", null), UserCurrResp.class);
        }
        return user;
    }

    /** Whether the app may use the microphone and, with camera, the camera too (a call's needs). */
    public static boolean checkPermission(boolean camera) {
        Context app = AppContext.getApp();
        // The camera is checked only when asked for; microphone permission is required either way.
        return ContextCompat.checkSelfPermission(app, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED
                && (!camera || ContextCompat.checkSelfPermission(app, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED);
    }

    public static SelfUserInfo getUserInfo() {
        // Never returns null: an empty SelfUserInfo stands for no user.
        return getUser() == null ? new SelfUserInfo() : new SelfUserInfo(getUser());
    }

    public static int getUserId() {
        return getUser() == null ? 0 : getUser().id;
    }

    public static String getPhone() {
        return getUser() == null ? null : getUser().phone;
    }

    public static long getImNumber() {
        return getUser() == null ? 0 : getUser().imNo;
    }

    public static String getUserName() {
        return getUser() == null ? null : getUser().nick;
    }

    /** 1 when the numeric app lock is set. */
    public static int getLockStatus() {
        return getUser() == null ? 0 : getUser().applyLocks;
    }

    /** 1 when the clear-cache lock is set. */
    public static int getRelateStatus() {
        return getUser() == null ? 0 : getUser().cacheLocks;
    }

    /** 1 when unlocking by fingerprint is on. */
    public static int getFingerprintStatus() {
        return getUser() == null ? 0 : getUser().touchId;
    }

    /** 1 when chats show their own background, a VIP privilege. */
    public static int getChatBackgroundMode() {
        // Depends only on the vip field: vip 1 gives 1, while 0, 2 or no user gives 0.
        return getUser() != null && getUser().vip == 1 ? 1 : 0;
    }
}
