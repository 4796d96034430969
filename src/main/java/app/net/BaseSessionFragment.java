/*
 * Builds a chat page on one layout. initViews wraps the view in a ChatTopMsgPresenter, then lets
 * subclasses bind their listeners. bindChat or onGroupInfoChanged fill the input bar with the
 * hosting screen's actions, each told this page, and onActionResult passes results back to them.
 * Everywhere the chat link id picks the kind of chat: a leading "-" means a group, anything else a
 * friend. newMsg builds outgoing messages and send hands them to the IM client.
 */
package app.net;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.KeyboardUtils;
import com.dorbeto.sweetdogim.R;
import com.dorbeto.sweetdogim.feature.session.common.action.model.base.BaseAction;
import com.dorbeto.sweetdogim.feature.session.common.adapter.msg.TioMsg;
import com.dorbeto.sweetdogim.widget.TioRefreshView;
import com.nortanex.imclient.model.body.wx.WxChatReq;
import com.nortanex.imclient.model.body.wx.WxFriendChatReq;
import com.nortanex.imclient.model.body.wx.WxGroupChatReq;
import com.nortanex.imclient.model.body.wx.msg.InnerMsgType;

import java.util.List;

/**
 * A chat's page (R.layout.session_fragment): the message list, the pull-down for older messages,
 * the input bar and the background. Subclasses name the chat and bind the input.
 */
public abstract class BaseSessionFragment extends BaseFragment implements BaseView {
    /**
     * Created in initViews and released in onDestroyView; null before initViews runs.
     */
    public ChatTopMsgPresenter msgView;
    /** What the input bar's actions panel offers: the screen's getActions(). */
    public List<BaseAction> actions;

    /**
     * Must be a whole number within int range, since newMsg parses it; a leading "-" marks a
     * group.
     */
    public abstract String getChatLinkId();

    /** The message to open the chat at; null for the latest. */
    public abstract String getSearchMessageId();

    public abstract void bindListeners();

    public abstract View.OnClickListener createUserClickListener(TioMsg msg);

    public abstract boolean onMessageLongClick(View view, TioMsg msg);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.session_fragment, container, false);
    }

    @Override
    public void initViews() {
        // getView() must already exist here. A link id such as "-57" gives ChatContainer 2, and
        // "57" gives 1. bindListeners runs last so subclasses can rely on msgView.
        msgView = new ChatTopMsgPresenter(new ChatContainer(getView(), this, getChatLinkId(), getChatLinkId().startsWith("-") ? 2 : 1));
        msgView.setLoadMoreListener(() -> getRefreshView().loadNext());
        bindListeners();
    }

    /** A chat's page (a record's has neither): it asks for the chat's pins and offers the screen's actions. */
    public void bindChat() {
        msgView.setTopMsg(String.valueOf(AppState.getUserId()), getChatLinkId());
        bindActions();
    }

    /** Fills the input bar's actions panel with the screen's actions, acting on this page. */
    public void bindActions() {
        // The hosting activity must be a ChatView2, or the cast throws. actions stays null until
        // this runs, and onActionResult needs it set.
        actions = ((ChatView2) getActivity()).getActions();
        for (BaseAction action : actions) action.setPage(this);
        getChatLayout().setActions(actions);
    }

    /** What a screen that an action opened hands back (to the chat screen) goes to the actions. */
    public void onActionResult(int requestCode, int resultCode, Intent data) {
        for (BaseAction action : actions) action.onActivityResult(requestCode, resultCode, data);
    }

    /** A message of type ct to this chat; its content is the caller's to set. */
    public WxChatReq newMsg(InnerMsgType ct) {
        // Throws NumberFormatException for an id that is not an int. For "-57" the request is a
        // group one with -57; for "57" it is a friend one with 57.
        int chatLinkId = Integer.parseInt(getChatLinkId());
        WxChatReq req = getChatLinkId().startsWith("-") ? new WxGroupChatReq(null, chatLinkId, null) : new WxFriendChatReq(null, chatLinkId);
        req.ct = ct.getCode();
        return req;
    }

    /** false when req could not go out. */
    public boolean send(WxChatReq req) {
        return ImClient.getInstance().send(JsonUtils.buildPacket(req));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Uses msgView without a null check, so initViews must have run first.
        msgView.release();
    }

    public TioRefreshView getRefreshView() {
        return getView().findViewById(R.id.refreshView);
    }

    public ChatLayout getChatLayout() {
        return getView().findViewById(R.id.chatLayout);
    }

    public ChatBackgroundView getBackgroundView() {
        // getRefreshView and getChatLayout need the view to exist; this one answers null without
        // it.
        return getView() == null ? null : getView().findViewById(R.id.iv_background);
    }

    /** The group's info changed: my role there decides the pinned bar's close button and the actions offered. */
    public void onGroupInfoChanged() {
        msgView.initTopBar();
        bindActions();
    }

    public void onMsgListScrolled() {
        // Any scroll of the message list closes the input bar's keyboard.
        KeyboardUtils.hideSoftInput(getChatLayout().getInput());
    }

    public View.OnClickListener getAvatarClickListener(TioMsg msg) {
        // Avatar taps and long presses reuse the handlers the subclass gives for the message's
        // sender and for a long press.
        return createUserClickListener(msg);
    }

    public boolean onAvatarLongClick(View view, TioMsg msg) {
        return onMessageLongClick(view, msg);
    }
}
