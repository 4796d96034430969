/*
 * Decides whether the current user may open a group member's detail screen, and tells a
 * FriendStateView whether a user is a friend. The user's own profile opens at once. Otherwise the
 * group info is fetched, and when mutual friending is off in that group, a friend check must pass
 * before launch; if it fails, a dialog is shown instead. fetchFriendState goes through the
 * FriendApi model rather than sending requests directly.
 */
package app.net;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import com.dorbeto.sweetdogim.feature.user.detail.UserDetailActivity;
import com.nortanex.httpclient.model.request.GroupInfoReq;
import com.nortanex.httpclient.model.request.IsFriendReq;
import com.nortanex.httpclient.model.response.GroupInfoResp;

public class FriendCheckPresenter extends BasePresenter<FriendApi, FriendStateView> {

    public FriendCheckPresenter(FriendStateView view) {
        super(new FriendApiImpl(), view);
    }

    public static void openGroupMemberDetail(Activity activity, String groupId, String sourceId, String userId) {
        // Appending "" turns the current id into a string, so an id of 42 matches userId "42" and
        // no request is sent.
        if (StringUtils.equals(AppState.getUserId() + "", userId)) {
            UserDetailActivity.launchFromChatLink(activity, userId, groupId, sourceId);
        } else {
            GroupInfoReq req = new GroupInfoReq("1", groupId);
            req.setCancelTag(activity);
            // The launch is deferred until the group info arrives, and is then decided by
            // resolveMemberDetail.
            req.executeAsync(new ApiCallback<GroupInfoResp>() {
                @Override
                public void onSuccess(GroupInfoResp groupInfoResp) {
                    resolveMemberDetail(activity, userId, groupId, sourceId, groupInfoResp);
                }
            });
        }
    }

    /**
     * Public so that a caller already holding a GroupInfoResp can skip the fetch; it repeats the
     * self check for that reason.
     */
    public static void resolveMemberDetail(Activity activity, String userId, String groupId, String sourceId, GroupInfoResp groupInfoResp) {
        if (StringUtils.equals(AppState.getUserId() + "", userId)) {
            UserDetailActivity.launchFromChatLink(activity, userId, groupId, sourceId);
        } else {
            GroupInfoResp.GroupUser groupuser = groupInfoResp.groupuser;
            GroupInfoResp.Group group = groupInfoResp.group;
            // If either groupuser or group is missing, nothing happens: no screen opens and no
            // dialog is shown.
            if (groupuser != null && group != null) {
                // 群内互加好友模式是否开启
                boolean isOpenFriendModel = group.friendflag == 1;
                if (!isOpenFriendModel) {
                    final IsFriendReq req = new IsFriendReq(userId);
                    req.setCancelTag(activity);
                    req.executeAsync(new ApiCallback<Integer>() {
                        @Override
                        public void onSuccess(Integer result) {
                            // Results 1 and 3 both allow opening the profile, and any other value,
                            // such as 0 or 2, shows the refusal dialog. fetchFriendState, by
                            // contrast, treats only 1 as a friend.
                            if (result == 1 || result == 3) {
                                UserDetailActivity.launchFromChatLink(activity, userId, groupId, sourceId);
                            } else {
                                new AlertDialog.Builder(activity)
                                        .setMessage("群主关闭群内互加好友模式\n群成员不是好友不得互看资料")
                                        .setPositiveButton("确定", null)
                                        .create().show();
                            }
                        }
                    });
                } else {
                    // 开放群成员查看详情权限
                    UserDetailActivity.launchFromChatLink(activity, userId, groupId, sourceId);
                }
            }
        }
    }

    public void fetchFriendState(String userId) {
        FriendApi friendApi = getModel();
        // Integer.parseInt throws NumberFormatException for a non-numeric userId before any
        // request is made.
        friendApi.checkFriend(Integer.parseInt(userId), new BaseModel.SimpleApiCallback<Integer>() {
            @Override
            public void onError(String errorMsg) {
                super.onError(errorMsg);
                ToastUtil.showToastIfNotEmpty(errorMsg);
            }

            @Override
            public void onSuccess(Integer result) {
                // Only a result of 1 means a friend; every other value means not a friend.
                getView().showFriendState(result == 1);
            }
        });
    }
}
