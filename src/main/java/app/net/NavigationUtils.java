/*
 * gotoHome and gotoLogin start an activity with the new-task and clear-task flags, so every screen
 * below it is dropped. gotoHome picks the main or the login screen by whether a user is stored,
 * and gotoLogin clears the user first. finishFlow closes whichever activity is on top.
 */
package app.net;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.blankj.utilcode.util.ActivityUtils;
import com.dorbeto.account.feature.login.LoginActivity;

/**
 * Moves between the app's main places: home, login, and out of a multi-step flow.
 */
public class NavigationUtils {
    /** The app's main screen, in the module that depends on this one: reached by name. */
    private static final String MAIN = "com.dorbeto.sweetdogim.feature.main.MainActivity";

    /** Opens the main screen on a fresh task, or the login screen when no one is logged in. */
    public static void gotoHome() {
        Context app = AppContext.getApp();
        // setClassName takes the app context's package, so the main screen's name must resolve
        // inside this same app.
        Intent intent = AppState.getUser() != null ? new Intent().setClassName(app, MAIN) : new Intent(app, LoginActivity.class);
        // NEW_TASK is required here because the start comes from the application context rather
        // than an activity.
        app.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    /** Forgets the logged-in user and opens the login screen on a fresh task. */
    public static void gotoLogin(Activity activity) {
        AppState.clearUser();
        activity.startActivity(new Intent(activity, LoginActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    /** Closes the screen the user is in, ending the flow it hosts. */
    public static void finishFlow() {
        ActivityUtils.getTopActivity().finish();
    }
}
