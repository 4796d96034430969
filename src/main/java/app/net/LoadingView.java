package app.net;

/**
 * A view that can show and hide loading, expose its activity, and finish.
 */
public interface LoadingView extends BaseView {

    void showLoading();

    void hideLoading();

    BaseActivity3 getActivity();

    void finish();
}
