/*
 * Both entry points end in open(). openByBizId first gets the chat link id from the server through
 * actChat, while openByChatLinkId works out the business id itself. open() stores the link id,
 * shows the page and asks for the chat's info over IM. The reply reaches onChatInfo and is passed
 * on only when it matches the stored id. detachView cancels the model's requests before the
 * superclass detaches.
 */
package app.net;

import com.blankj.utilcode.util.KeyboardUtils;
import com.dorbeto.sweetdogim.feature.session.common.model.SessionType;
import com.nortanex.httpclient.model.request.ActChatReq;
import com.nortanex.httpclient.model.response.ActChatResp;
import com.nortanex.httpclient.model.response.GroupInfoResp;
import com.nortanex.imclient.model.body.wx.WxChatItemInfoResp;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Opens a chat screen's chat: from a group id or a user's uid through actChat, or from its chat link
 * id; shows its page, then its info and, for a group, the group's info.
 */
public class ChatPresenterImpl extends ChatViewPresenter {
    private String chatLinkId;

    public ChatPresenterImpl(ChatView2 view) {
        // Each presenter gets its own ChatModel, so releasing it cancels only this screen's
        // requests.
        super(new ChatModel(), view, true);
    }

    @Override
    public void init() {
        getView().init();
    }

    /** Opens the chat with group or user id (the screen's extra "type" goes with a user). */
    @Override
    public void openByBizId(String id) {
        boolean group = getView().getSessionType() == SessionType.GROUP;
        // A missing "type" extra makes getStringExtra return null, and that null is passed on.
        ActChatReq req = group ? ActChatReq.forGroup(id) : ActChatReq.forUserWithType(id, getView().getActivity().getIntent().getStringExtra("type"));
        getModel().actChat(req, new ApiCallback<ActChatResp>() {
            @Override
            public void onSuccess(ActChatResp resp) {
                // The reply may arrive after the view has detached. In that case nothing happens.
                if (getView() != null) open(resp.chatlinkid, id);
            }

            @Override
            public void onFailure(String msg) {
                ToastUtil.showToastIfNotEmpty(msg);
                // If the chat cannot be opened, the screen closes.
                if (getView() != null) getView().getActivity().finish();
            }
        });
    }

    /** Opens the chat with its chat link id; a group's is "-" + its id. */
    @Override
    public void openByChatLinkId(String chatLinkId) {
        // For example, "-42" gives bizId "42" and sets the view's group id, while "abc" takes
        // bizId from the intent's "uid" extra.
        String bizId = chatLinkId.startsWith("-") ? chatLinkId.substring(1) : getView().getActivity().getIntent().getStringExtra("uid");
        if (chatLinkId.startsWith("-")) getView().setGroupId(bizId);
        open(chatLinkId, bizId);
    }

    private void open(String chatLinkId, String bizId) {
        // Stored before the request so that onChatInfo can match the reply and refreshChatInfo can
        // ask again.
        this.chatLinkId = chatLinkId;
        getView().showChatPage(chatLinkId, bizId);
        getModel().requestChatInfo(chatLinkId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChatInfo(WxChatItemInfoResp resp) {
        // Every WxChatItemInfoResp on the bus reaches all subscribers, including ChatFragment and
        // ChatSettingsModelImpl. The id check lets through only this chat's reply.
        if (getView() != null && resp.data != null && resp.data.id.equals(chatLinkId)) getView().onChatInfoResp(resp);
    }

    /** Asks the group's info (with my membership when flag is "1"). */
    @Override
    public void requestGroupInfo(String flag, String groupId) {
        getModel().requestGroupInfo(flag, groupId, new ApiCallback<GroupInfoResp>() {
            @Override
            public void onSuccess(GroupInfoResp resp) {
                if (getView() != null) getView().onGroupInfoResp(resp);
            }
        });
    }

    /** Back on the screen: the chat's info again, which also marks it read. */
    @Override
    public void refreshChatInfo() {
        // Before open() has run, chatLinkId is null and nothing is sent.
        if (chatLinkId != null) getModel().requestChatInfo(chatLinkId);
    }

    /** Hides the keyboard when hide, as when the screen jumps to a found message. */
    @Override
    public void hideKeyboard(boolean hide) {
        if (hide) KeyboardUtils.hideSoftInput(getView().getActivity());
    }

    @Override
    public void detachView() {
        // Cancels this model's pending HTTP requests before the view is let go.
        getModel().release();
        super.detachView();
    }
}
