/*
 * Hosts the fragment the presenter gives it and ends with the chosen friend's id.
 */
package app.net;

/**
 * The friend picker screen: it hosts the friend list and hands the chosen friend back.
 */
public interface SelectFriendView extends BaseView {
    void onSetupBaseLayout(BaseFragment baseLayout);

    void finishWithResult(int uid);
}
