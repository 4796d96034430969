/*
 * View contract for loading a group's inactive users. It supplies the group id, receives the
 * result or a failure message, and sets up the list.
 */
package app.net;

import com.nortanex.httpclient.model.response.InactiveGroupUserResp;

public interface InactiveUsersView extends BaseView {
    void onInactiveUsers(InactiveGroupUserResp resp);
    void onFailed(String message);
    void initList();
    String getGroupId();
}
