/*
 * Chat screen view contract: it exposes its Activity and title, takes a ChatPresenter, and shows
 * loading, error, empty and refreshed states.
 */
package app.net;

import android.app.Activity;

public interface ChatView extends BaseView {

    Activity getActivity();

    void bindPresenter(final ChatPresenter presenter);

    void showLoading();

    void hideLoading();

    void showError(String message);

    void showEmpty();

    String getTitleText();

    void refreshData();

}
