/*
 * Decides the first screen. init posts a task to the main looper that opens main when AppState
 * holds a user and login otherwise, then finishes the splash. There is no model.
 */
package app.net;

import android.os.Handler;
import android.os.Looper;

/**
 * Routes the start: a saved user goes to the main screen (openMain), no user to the login screen
 * (openLogin); then the splash closes.
 */
public class SplashPresenter extends BasePresenter<Void, SplashView> {

    public SplashPresenter(SplashView view) {
        // This presenter has no model, so null is passed for it.
        super(null, view);
    }

    /** Routes once the screen has resumed, so a deep link read in onResume goes along. */
    public void init() {
        new Handler(Looper.getMainLooper()).post(() -> {
            SplashView view = getView();
            // The view may be gone by the time the posted task runs; in that case nothing opens
            // and nothing finishes.
            if (view == null) {
                return;
            }
            if (AppState.getUser() != null) {
                view.openMain();
            } else {
                view.openLogin();
            }
            // finish follows either open call, so the splash closes on both paths.
            view.finish();
        });
    }
}
