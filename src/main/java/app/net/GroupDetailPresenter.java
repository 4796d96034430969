/*
 * Runs the group detail screen's three requests and hands each answer to the view. Loading the
 * group info and checking membership are independent calls; a join is sent as an agree-join
 * request whose entry type depends on whether a sharer is known. All requests are tagged with the
 * presenter so they can be cancelled together.
 */
package app.net;

import com.nortanex.httpclient.model.request.AgreeJoinGroup;
import com.nortanex.httpclient.model.request.FindGroupUserReq;
import com.nortanex.httpclient.model.request.ShareGroupReq;
import com.nortanex.httpclient.model.response.FindGroupUserResp;
import com.nortanex.httpclient.model.response.ShareGroupResp;

/**
 * Loads a group's public info and the user's membership, and joins the group through a share.
 */
public class GroupDetailPresenter extends BasePresenter<Object, GroupDetailView> {
    public GroupDetailPresenter(GroupDetailView view) {
        // There is no model: the requests are built and sent directly here.
        super(null, view);
    }

    public void loadGroupInfo(String groupId) {
        new ShareGroupReq(groupId).setCancelTag(this).executeAsync(new ApiCallback<ShareGroupResp>() {
            @Override
            public void onSuccess(ShareGroupResp resp) {
                // The view gets the raw response and decides what to show.
                getView().onShareGroupResp(resp);
            }
        });
    }

    public void checkGroupUser(String groupId, String uid) {
        new FindGroupUserReq(groupId, uid).setCancelTag(this).executeAsync(new ApiCallback<FindGroupUserResp>() {
            @Override
            public void onSuccess(FindGroupUserResp resp) {
                // The membership answer goes unchanged to the view, which decides between showing
                // the group and offering a join.
                getView().onFindGroupUserResp(resp);
            }
        });
    }

    /**
     * friendUid shared the group: the join counts as his invitation (entry type 1), else as a
     * scan (3).
     */
    public void joinGroup(String groupId, String uid, String friendUid) {
        // An empty or null friendUid gives 3, and a sharer's uid such as "57" gives 1.
        int entryType = StringUtils.isEmpty(friendUid) ? 3 : 1;
        new AgreeJoinGroup(uid, groupId, friendUid, entryType).setCancelTag(this).executeAsync(new ApiCallback<String>() {
            @Override
            public void onSuccess(String msg) {
                ToastUtil.showToastIfNotEmpty(msg);
                // The server's message is shown first (only when non-empty), then the view learns
                // that the join for this group was sent.
                getView().onJoinGroupApplied(groupId);
            }
        });
    }
}
