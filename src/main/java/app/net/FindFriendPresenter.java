/*
 * Runs two friend requests through a new FriendApiImpl and hands successful results to a
 * FindFriendView. findFriend builds a FindFriendReq from the user's id and the friend's id, while
 * loadFriendList sends an empty FindFriendListReq. On failure, either request shows the error as a
 * toast and does not call the view.
 */
package app.net;

import com.nortanex.httpclient.model.BaseResp;
import com.nortanex.httpclient.model.request.FindFriendListReq;
import com.nortanex.httpclient.model.request.FindFriendReq;
import com.nortanex.httpclient.model.response.FindFriendListResp;

/**
 * 查找/搜索朋友
 */
public class FindFriendPresenter extends BasePresenter<FriendApi, FindFriendView> {

    public FindFriendPresenter(FindFriendView view) {
        // Pairs the view with a new FriendApiImpl.
        super(new FriendApiImpl(), view);
    }

    public void findFriend(String uid, String friendUid) {
        // 查找朋友
        FindFriendReq findFriendReq = new FindFriendReq(uid, friendUid);
        getModel().findFriend(findFriendReq, new BaseRespCallback<BaseResp<Object>>() {
            @Override
            public void onFailure(String errMsg) {
                ToastUtil.showToastIfNotEmpty(errMsg);
            }

            @Override
            public void onSuccess(BaseResp<Object> data) {
                // The whole BaseResp is passed on, so the view decides what the result means.
                FindFriendPresenter.this.getView().onRequestDone(data);
            }
        });
    }

    public void loadFriendList() {
        FindFriendListReq findFriendListReq = new FindFriendListReq();
        getModel().findFriendList(findFriendListReq, new BaseRespCallback<FindFriendListResp>() {
            @Override
            public void onFailure(String errMsg) {
                ToastUtil.showToastIfNotEmpty(errMsg);
            }

            @Override
            public void onSuccess(FindFriendListResp data) {
                FindFriendPresenter.this.getView().onFriendsLoaded(data);
            }
        });
    }
}
