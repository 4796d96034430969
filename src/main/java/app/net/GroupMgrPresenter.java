/*
 * Backs the group management screen. requestData fetches group info, and only when the user may
 * manage does it also fetch the muted list for its count; the manager count request runs
 * alongside. The three switch setters all go through update, which sends one flag as "1" or "2"
 * and flips the switch back on failure. The view supplies the group id on each call.
 */
package app.net;

import android.widget.CompoundButton;

import com.nortanex.httpclient.model.request.GroupInfoReq;
import com.nortanex.httpclient.model.request.UpdateGroupReq;
import com.nortanex.httpclient.model.response.ForbiddenUserListResp;
import com.nortanex.httpclient.model.response.GroupInfoResp;
import com.nortanex.httpclient.model.response.ManagerListResp;

/**
 * Loads a group's rules and counts, and sets the rules the owner switches.
 */
public class GroupMgrPresenter extends BasePresenter<Object, GroupMgrView> {
    /**
     * Shared by both count requests in requestData.
     */
    public final ForbiddenApi api = new ForbiddenApi();

    public GroupMgrPresenter(GroupMgrView view) {
        super(null, view);
    }

    /** Nothing loads here: requestData loads each time the screen shows. */
    public void init() {
    }

    public void requestData() {
        String groupId = getView().getGroupId();
        new GroupInfoReq("1", groupId).setCancelTag(this).executeAsync(new ApiCallback<GroupInfoResp>() {
            @Override
            public void onSuccess(GroupInfoResp info) {
                getView().showGroupInfo(info);
                // && binds tighter than ||, so this reads: (super group and managers may manage)
                // or owner.
                if (info.isSuperGroup() && info.canManagerManageGroup() || info.isGroupOwner()) {
                    // Fires only after group info arrives, because it depends on the role checks;
                    // the null first argument and page "1" go to listForbiddenUsers as given.
                    api.listForbiddenUsers(null, groupId, "1", new ApiCallback<ForbiddenUserListResp>() {
                        @Override
                        public void onSuccess(ForbiddenUserListResp resp) {
                            getView().showForbiddenCount(resp);
                        }
                    });
                }
            }
        });
        // Does not wait for group info, so the manager count may reach the view before or after
        // showGroupInfo.
        api.listManagers(groupId, new ApiCallback<ManagerListResp>() {
            @Override
            public void onSuccess(ManagerListResp resp) {
                getView().showManagerCount(resp);
            }
        });
    }

    public void setForbiddenAll(boolean checked, CompoundButton button) {
        update("forbiddenflag", checked, button);
    }

    public void setJoinMode(boolean checked, CompoundButton button) {
        update("joinmode", checked, button);
    }

    public void setFriendFlag(boolean checked, CompoundButton button) {
        update("friendflag", checked, button);
    }

    /** Switches one rule; the switch flips back when refused. */
    private void update(String key, boolean checked, CompoundButton button) {
        // Checked sends "1", unchecked sends "2".
        new UpdateGroupReq(getView().getGroupId(), key, checked ? "1" : "2").setCancelTag(this).executeAsync(new ApiCallback<String>() {
            @Override
            public void onSuccess(String msg) {
            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                // Restores the switch to the state it had before the user's change.
                button.setChecked(!checked);
            }
        });
    }
}
