/*
 * Adds one callback to BaseView: the server's answer to a friendship check.
 */
package app.net;

public interface FriendStateView extends BaseView {

    /**
     * Whether the shown user is a friend, as the server answered.
     */
    void showFriendState(boolean isFriend);
}
