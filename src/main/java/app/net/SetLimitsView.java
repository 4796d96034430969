/*
 * Gives SetLimitsPresenter the group id, the host activity to close, and the state of each of the
 * eight switches, which the presenter reads only when the screen is left.
 */
package app.net;

import com.nortanex.httpclient.model.response.GroupInfoResp;

/**
 * The managers' rights screen: its eight switches, read when the screen is left.
 */
public interface SetLimitsView extends BaseView {
    BaseActivity getActivity();

    String getGroupId();

    void initListeners();

    void showGroupInfo(GroupInfoResp resp);

    Boolean getInviteEnabled();

    Boolean getAddFriendEnabled();

    Boolean getChatEnabled();

    Boolean getModifyInfoEnabled();

    Boolean getPinEnabled();

    Boolean getKickEnabled();

    Boolean getMuteEnabled();

    Boolean getHistoryEnabled();
}
