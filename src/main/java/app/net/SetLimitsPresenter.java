/*
 * Wires the switch listeners and loads the group info for the view to show. When the screen is
 * left, it sends all eight switch states as the managers' rights. The screen closes only when that
 * save succeeds; on failure it stays open.
 */
package app.net;

import com.nortanex.httpclient.model.request.GroupInfoReq;
import com.nortanex.httpclient.model.request.ManagerPowerReq;
import com.nortanex.httpclient.model.response.GroupInfoResp;
import com.nortanex.httpclient.model.response.ManagerPowerResp;

/**
 * Shows what the group's managers may do and, when the owner leaves the screen, saves it.
 */
public class SetLimitsPresenter extends BasePresenter<Object, SetLimitsView> {
    public SetLimitsPresenter(SetLimitsView view) {
        super(null, view);
    }

    public void init() {
        getView().initListeners();
        new GroupInfoReq("1", getView().getGroupId()).setCancelTag(this).executeAsync(new ApiCallback<GroupInfoResp>() {
            @Override
            public void onSuccess(GroupInfoResp resp) {
                getView().showGroupInfo(resp);
            }
        });
    }

    /** Saves the switches as the managers' rights, then closes the screen. */
    public void onBack() {
        SetLimitsView v = getView();
        // The arguments follow the request's parameter order, not the order of the view's getters,
        // so swapping two here saves one right under another's name.
        new ManagerPowerReq(v.getGroupId(), flag(v.getKickEnabled()), flag(v.getHistoryEnabled()), flag(v.getAddFriendEnabled()),
                flag(v.getInviteEnabled()), flag(v.getModifyInfoEnabled()), flag(v.getPinEnabled()), flag(v.getMuteEnabled()),
                flag(v.getChatEnabled())).setCancelTag(this).executeAsync(new ApiCallback<ManagerPowerResp>() {
            @Override
            public void onSuccess(ManagerPowerResp resp) {
                getView().getActivity().finish();
            }
        });
    }

    private static String flag(Boolean on) {
        // Turns true into "1" and false into "0"; a null Boolean throws on unboxing.
        return on ? "1" : "0";
    }
}
