/*
 * The contract SplashPresenter drives from a main-looper task: openMain or openLogin, then finish.
 */
package app.net;

import android.app.Activity;

/**
 * The splash screen: opens the main or the login screen, exposes its activity, and finishes.
 */
public interface SplashView extends BaseView {

    void openMain();

    void openLogin();

    Activity getActivity();

    void finish();
}
