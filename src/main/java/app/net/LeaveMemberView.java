/*
 * Lets LeaveMemberPresenter reach its screen: the group id comes in, and list set-up, one page of
 * members and messages go out.
 */
package app.net;

import com.nortanex.httpclient.model.response.InactiveGroupUserResp;

/**
 * View contract for the list of members who left. It supplies the group id and shows results, toasts
 * and loading state.
 */
public interface LeaveMemberView extends BaseView {
   void initList();

   String getGroupId();

   void showInactiveMembers(InactiveGroupUserResp inactiveGroupUserResp);

   void showToast(String message);
}
