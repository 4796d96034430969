package app.net;

import android.app.Activity;

/**
 * A view that can show and hide loading, expose its activity, and finish.
 */
public interface LoadingView extends BaseView {

    void showLoading();

    void hideLoading();

    Activity getActivity();

    void finish();
}
