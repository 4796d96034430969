package app.net;

import android.os.Handler;
import android.os.Looper;

/**
 * Routes the start: a saved user goes to the main screen (showLoading), no user to the login screen
 * (hideLoading); then the splash closes.
 */
public class SplashPresenter extends BasePresenter<Void, LoadingView> {

    public SplashPresenter(LoadingView view) {
        super(null, view);
    }

    /** Routes once the screen has resumed, so a deep link read in onResume goes along. */
    public void init() {
        new Handler(Looper.getMainLooper()).post(() -> {
            LoadingView view = getView();
            if (view == null) {
                return;
            }
            if (AppState.getUser() != null) {
                view.showLoading();
            } else {
                view.hideLoading();
            }
            view.finish();
        });
    }
}
