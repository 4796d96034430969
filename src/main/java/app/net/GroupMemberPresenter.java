/*
 * Drives a member list screen: init sets up the view, fetches the group's info for the title count
 * and the long-press setting, then loads page 1. Every page load goes through load, whether from
 * refresh, loadMore or search, and each one sends the shared keyword. The page is recorded only
 * after success. setManagers passes its reply straight to the view. Every request carries this
 * presenter as its cancel tag.
 */
package app.net;

import com.nortanex.httpclient.model.request.GroupInfoReq;
import com.nortanex.httpclient.model.request.GroupUserListReq;
import com.nortanex.httpclient.model.request.MultiplemanagerReq;
import com.nortanex.httpclient.model.response.GroupInfoResp;
import com.nortanex.httpclient.model.response.GroupUserListResp;
import com.nortanex.httpclient.model.response.MultiplemanagerResp;

/**
 * Pages through a group's members, by keyword, and names managers.
 */
public class GroupMemberPresenter extends BasePresenter<Object, GroupMemberView> {
    /**
     * Sent with every page request; search replaces it, while refresh and loadMore reuse it. It
     * starts empty.
     */
    public String keyword = "";
    /**
     * Last page that loaded successfully; loadMore asks for one past it, so after page 3 it
     * requests 4.
     */
    public int page = 1;

    public GroupMemberPresenter(GroupMemberView view) {
        super(null, view);
    }

    public void init() {
        getView().initView();
        new GroupInfoReq("1", getView().getGroupId()).setCancelTag(this).executeAsync(new ApiCallback<GroupInfoResp>() {
            @Override
            public void onSuccess(GroupInfoResp info) {
                getView().updateTitle(info.group.joinnum);
                // Long press stays enabled for every grouprole except 2.
                getView().setLongClickEnabled(info.groupuser.grouprole != 2);
            }
        });
        refresh();
    }

    public void refresh() {
        load(1);
    }

    public void loadMore() {
        load(page + 1);
    }

    public void search(String keyword) {
        this.keyword = keyword;
        load(1);
    }

    public void load(int page) {
        new GroupUserListReq(getView().getGroupId(), String.valueOf(page), keyword).setCancelTag(this).executeAsync(new ApiCallback<GroupUserListResp>() {
            @Override
            public void onSuccess(GroupUserListResp resp) {
                // Stored only on success, so after a failed loadMore from page 3 the next loadMore
                // asks for page 4 again.
                GroupMemberPresenter.this.page = page;
                getView().showMemberList(resp);
            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                // Tells the view whether the first page failed (1) or a later one (2).
                getView().onLoadFail(msg, page == 1 ? 1 : 2);
            }
        });
    }

    /** Names the members uids ("1,2") managers. */
    public void setManagers(String uids) {
        new MultiplemanagerReq(getView().getGroupId(), uids, "3").setCancelTag(this).executeAsync(new ApiCallback<MultiplemanagerResp>() {
            @Override
            public void onSuccess(MultiplemanagerResp resp) {
                getView().onSetManagerResult(resp);
            }
        });
    }
}
