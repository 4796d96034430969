/*
 * Drives the inactive-member screen. init checks the group's rights before the list is shown, and
 * every later load goes through loadUsers with a page and a day range. page and days hold the last
 * request that succeeded, and refresh, loadMore and selectDays each build their request from them.
 */
package app.net;

import com.nortanex.httpclient.model.request.GroupInfoReq;
import com.nortanex.httpclient.model.request.InactiveGroupUserReq;
import com.nortanex.httpclient.model.response.GroupInfoResp;
import com.nortanex.httpclient.model.response.InactiveGroupUserResp;

/**
 * Lists the members silent for the last 3, 7 or 30 days, once the group's records may be seen.
 */
public class InactiveMemberPresenter extends BasePresenter<Object, InactiveUsersView> {
    /**
     * Day range of the last successful load; it starts at "3".
     */
    public String days = "3";
    public int page = 1;

    public InactiveMemberPresenter(InactiveUsersView view) {
        super(null, view);
    }

    /** A super group's owner, or a manager allowed to, sees the list. */
    public void init() {
        new GroupInfoReq("1", getView().getGroupId()).setCancelTag(this).executeAsync(new ApiCallback<GroupInfoResp>() {
            @Override
            public void onSuccess(GroupInfoResp info) {
                // && binds tighter than ||, so the test reads (super group and owner) or allowed
                // to view records.
                if (info.isSuperGroup() && info.isGroupOwner() || info.canViewMemberRecords()) {
                    getView().initList();
                } else {
                    // Sends the refusal text through this callback's own onFailure, so it is
                    // reported the same way as a server failure.
                    onFailure("该功能为超级群特权功能，请升级超级群使用");
                }
            }
        });
    }

    public void loadUsers(int page, String days) {
        new InactiveGroupUserReq(getView().getGroupId(), String.valueOf(page), days).setCancelTag(this).executeAsync(new ApiCallback<InactiveGroupUserResp>() {
            @Override
            public void onSuccess(InactiveGroupUserResp resp) {
                // page and days change only after success. A failed loadMore from page 2 leaves
                // page at 2, so the next loadMore asks for page 3 again.
                InactiveMemberPresenter.this.page = page;
                InactiveMemberPresenter.this.days = days;
                getView().onInactiveUsers(resp);
            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                getView().onFailed(msg);
            }
        });
    }

    /**
     * Starts the new range at page 1; the stored range switches only when that load succeeds.
     */
    public void selectDays(String days) {
        loadUsers(1, days);
    }

    public void refresh() {
        loadUsers(1, days);
    }

    public void loadMore() {
        loadUsers(page + 1, days);
    }
}
