/*
 * Chat screen contract. The presenter calls init to open the chat, and the screen then receives
 * showChatPage, the chat's info and, for groups, the group's info. getSessionType decides between
 * group and private in openByBizId.
 */
package app.net;

import android.app.Activity;

import com.dorbeto.sweetdogim.feature.session.common.action.model.base.BaseAction;
import com.dorbeto.sweetdogim.feature.session.common.model.SessionType;
import com.nortanex.httpclient.model.response.GroupInfoResp;
import com.nortanex.imclient.model.body.wx.WxChatItemInfoResp;

import java.util.ArrayList;

/**
 * A chat screen, as ChatViewPresenter drives it.
 */
public interface ChatView2 extends BaseView {
    Activity getActivity();

    BaseActivity3 getBaseActivity();

    SessionType getSessionType();

    String getChatLinkId();

    String getGroupId();

    /**
     * Called when a group chat is opened by its chat link id.
     */
    void setGroupId(String groupId);

    Class<? extends Activity> getBackToClass();

    ArrayList<BaseAction> getActions();

    /** Opens the chat from the screen's extras. */
    void init();

    /** Shows the page of chat chatLinkId, whose group id or other user's uid is bizId. */
    void showChatPage(String chatLinkId, String bizId);

    void onChatInfoResp(WxChatItemInfoResp resp);

    void onGroupInfoResp(GroupInfoResp resp);
}
