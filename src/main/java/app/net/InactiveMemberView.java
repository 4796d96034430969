package app.net;

import com.nortanex.httpclient.model.response.InactiveGroupUserResp;

/**
 * View contract for the inactive member list. It supplies the group id and shows results, toasts
 * and loading state.
 */
public interface InactiveMemberView extends BaseView {
   void dismissLoading();

   String getGroupId();

   void showInactiveMembers(InactiveGroupUserResp inactiveGroupUserResp);

   void showToast(String message);
}
