/*
 * Drives the left-member screen in two steps. First, init checks the group's rights and lets the
 * view build its list. Then load fetches one page of one type. page and type keep the last request
 * that succeeded, which refresh and loadMore reuse.
 */
package app.net;

import com.nortanex.httpclient.model.request.GroupInfoReq;
import com.nortanex.httpclient.model.request.LeaveGroupUserReq;
import com.nortanex.httpclient.model.response.GroupInfoResp;
import com.nortanex.httpclient.model.response.InactiveGroupUserResp;

/**
 * Lists who quit the group (type "2") or was removed ("3"), once the group's records may be seen.
 */
public class LeaveMemberPresenter extends BasePresenter<Object, LeaveMemberView> {
    public String type = "2";
    public int page = 1;

    public LeaveMemberPresenter(LeaveMemberView view) {
        super(null, view);
    }

    public void init() {
        new GroupInfoReq("1", getView().getGroupId()).setCancelTag(this).executeAsync(new ApiCallback<GroupInfoResp>() {
            @Override
            public void onSuccess(GroupInfoResp info) {
                // Reads as (super group and owner) or allowed to view records.
                if (info.isSuperGroup() && info.isGroupOwner() || info.canViewMemberRecords()) {
                    getView().initList();
                } else {
                    // The refusal goes through this callback's own onFailure.
                    onFailure("该功能为超级群特权功能，请升级超级群使用");
                }
            }
        });
    }

    public void load(int page, String type) {
        // The reply is read as an InactiveGroupUserResp, the same type the inactive-member list
        // uses.
        new LeaveGroupUserReq(getView().getGroupId(), String.valueOf(page), type).setCancelTag(this).executeAsync(new ApiCallback<InactiveGroupUserResp>() {
            @Override
            public void onSuccess(InactiveGroupUserResp resp) {
                // Stored only on success, so a failed loadMore asks for the same next page again.
                LeaveMemberPresenter.this.page = page;
                LeaveMemberPresenter.this.type = type;
                getView().showInactiveMembers(resp);
            }

            @Override
            public void onFailure(String msg) {
                // The view shows the message before the callback's own failure handling runs.
                getView().showToast(msg);
                super.onFailure(msg);
            }
        });
    }

    public void changeType(String type) {
        load(1, type);
    }

    public void refresh() {
        load(1, type);
    }

    public void loadMore() {
        load(page + 1, type);
    }
}
