/*
 * Adds what GroupMemberPresenter calls back on the listener: member pages, load failures typed by
 * page, the member count for the title, whether long press is allowed, and the manager reply.
 */
package app.net;

import com.nortanex.httpclient.model.response.GroupUserListResp;
import com.nortanex.httpclient.model.response.MultiplemanagerResp;

/**
 * The member list: pages of members, the title's count, and the result of naming managers.
 */
public interface GroupMemberView extends BaseView, GroupMemberListener {
    int getType();

    void showMemberList(GroupUserListResp listResp);

    /** type 1: the first page failed, else a later one. */
    void onLoadFail(String msg, int type);

    void updateTitle(int membersCount);

    void setLongClickEnabled(boolean enable);

    void onSetManagerResult(MultiplemanagerResp response);
}
