/*
 * Pages chat history over the IM connection and keeps the list live. request records which load is
 * pending and sends a history request bounded by a message id. The bus handlers match replies to
 * this chat and feed them to the list. oldest and newest track the ends of what is shown, so
 * loadPrevious asks before oldest and loadNext asks after newest. Only once the list reaches the
 * newest message are pushed messages appended.
 */
package app.net;

import com.dorbeto.sweetdogim.feature.session.common.adapter.msg.TioMsg;
import com.dorbeto.sweetdogim.feature.session.group.fragment.msg.HistoryGroupMsg;
import com.nortanex.imclient.model.body.wx.WxChatItemInfoReq;
import com.nortanex.imclient.model.body.wx.WxChatMsgNtf;
import com.nortanex.imclient.model.body.wx.WxFriendMsgResp;
import com.nortanex.imclient.model.body.wx.WxGroupMsgResp;
import com.nortanex.imclient.model.body.wx.WxHistoryReq;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * Fills a chat page's message list over IM, for group and private chats alike: the latest page, or
 * the page up to a found message with the newer ones loading at the bottom; older ones on
 * pull-down; new messages as they come while the list reaches the newest.
 */
public class GroupSessionPresenter extends MvpPresenter<ImClient, BaseSessionFragment> {
    /**
     * Kinds of pending load; 0 means none.
     */
    private static final int FIRST = 1, PREVIOUS = 2, NEXT = 3;
    /**
     * Set by each request and reset to 0 after the first matching reply, so later replies are
     * dropped until the next request.
     */
    private int pending;
    /**
     * mid values of the first and last messages in the list, kept as strings.
     */
    private String oldest, newest;
    /**
     * True when the list ends at the newest message: either start ran without a search id, or a
     * NEXT page came back shorter than a full page.
     */
    private boolean live;

    public GroupSessionPresenter(BaseSessionFragment view) {
        super(ImClient.getInstance(), view, true);
    }

    public void start() {
        String mid = getView().getSearchMessageId();
        live = StringUtils.isEmpty(mid);
        // A jump asks for messages before mid + 1, so the page can include that message itself;
        // for example, mid 500 sends 501.
        request(FIRST, live ? null : String.valueOf(Long.parseLong(mid) + 1), null);
    }

    public void loadPrevious() {
        // With no oldest yet, or a failed send, no reply will come, so the spinner is stopped
        // here.
        if (oldest == null || !request(PREVIOUS, oldest, null)) getView().getRefreshView().setRefreshing(false);
    }

    public void loadNext() {
        // Skipped while live, or before any message has arrived.
        if (!live && newest != null) request(NEXT, null, newest);
    }

    private boolean request(int kind, String before, String after) {
        pending = kind;
        // Returns false when the IM connection has not finished its handshake; pending stays set
        // anyway.
        return getModel().send(JsonUtils.buildPacket(new WxHistoryReq(getView().getChatLinkId(), before, after)));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGroupMsgs(WxGroupMsgResp resp) {
        onHistory(resp.chatlinkid, resp.data);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFriendMsgs(WxFriendMsgResp resp) {
        onHistory(resp.chatlinkid, resp.data);
    }

    private void onHistory(String chatLinkId, List<WxGroupMsgResp.DataBean> data) {
        // Replies for other chats, replies after detach, and replies with no pending load are
        // dropped. Group and private replies both come here.
        if (getView() == null || pending == 0 || !chatLinkId.equals(getView().getChatLinkId())) return;
        List<TioMsg> msgs = new ArrayList<>();
        for (WxGroupMsgResp.DataBean bean : data) msgs.add(toMsg(bean));
        // A page shorter than WxHistoryReq.PAGE means this direction has no more messages.
        boolean end = data.size() < WxHistoryReq.PAGE;
        // The first element of data is taken as the oldest. It moves the older end for FIRST and
        // PREVIOUS loads; a NEXT page sets it only when nothing was loaded before.
        if (!data.isEmpty() && (pending != NEXT || oldest == null)) oldest = data.get(0).mid;
        // The last element is taken as the newest. It moves for FIRST and NEXT loads; a PREVIOUS
        // page sets it only when it is still null.
        if (!data.isEmpty() && (pending != PREVIOUS || newest == null)) newest = data.get(data.size() - 1).mid;
        ChatTopMsgPresenter list = getView().msgView;
        if (pending == NEXT) {
            if (end) list.onLoadMoreEnd(msgs); else list.onLoadMoreComplete(msgs);
            // A short NEXT page means the newest message is reached, so pushed messages start
            // being appended.
            live = end;
        } else {
            if (end) list.onFetchMoreEnd(msgs); else list.onFetchMoreComplete(msgs);
            // Stops the pull-down spinner after both the first load and the previous-page loads.
            getView().getRefreshView().setRefreshing(false);
        }
        if (pending == FIRST) {
            if (live) {
                list.scrollToBottom();
            } else {
                // For a search jump, searchMessageId is parsed again to scroll to that message.
                list.scrollToMsg(Long.parseLong(getView().getSearchMessageId()));
            }
        }
        pending = 0;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsg(WxChatMsgNtf ntf) {
        // Pushed messages are shown only while live; otherwise they arrive later through loadNext.
        if (getView() == null || !live || !ntf.chatlinkid.equals(getView().getChatLinkId())) return;
        newest = ntf.mid;
        // If the history was empty, the first pushed message also becomes oldest, so loadPrevious
        // can then page before it.
        if (oldest == null) oldest = ntf.mid;
        getView().msgView.appendMsg(toMsg(ntf));
    }

    private TioMsg toMsg(WxGroupMsgResp.DataBean bean) {
        return new HistoryGroupMsg(bean, String.valueOf(AppState.getUserId()), AppState.getUserName(), getView().getChatLinkId());
    }

    /** Leaving the chat marks it read. */
    @Override
    public void detachView() {
        // Sent before super.detachView clears the view, because the chat link id comes from the
        // view.
        if (getView() != null) getModel().send(JsonUtils.buildPacket(new WxChatItemInfoReq(getView().getChatLinkId())));
        super.detachView();
    }
}
