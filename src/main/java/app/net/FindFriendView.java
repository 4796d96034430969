/*
 * Receives the deleted-friend list and the result of each restore; how both are shown is up to the
 * implementing screen.
 */
package app.net;

import com.nortanex.httpclient.model.BaseResp;
import com.nortanex.httpclient.model.response.FindFriendListResp;

/**
 * The deleted-friend list, as FindFriendPresenter fills it.
 */
public interface FindFriendView extends BaseView {
    /** A friend was taken back. */
    void onRequestDone(BaseResp result);

    void onFriendsLoaded(FindFriendListResp result);
}
