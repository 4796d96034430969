/*
 * Contract for the message list that chat presenters drive. They register load and fetch listeners
 * and feed results back through the Complete or End callbacks. They also control scrolling,
 * deletion, read state and the pinned message.
 */
package app.net;

import com.dorbeto.sweetdogim.feature.session.common.adapter.msg.TioMsg;
import com.nortanex.androidutils.recyclerview.BaseFetchLoadAdapter;

import java.util.List;

/**
 * A chat's message list, as the chat's presenters fill it.
 */
public interface ChatMsgView {
    void setTopMsg(String uid, String chatLinkId);

    void appendMsg(TioMsg msg);

    void setAvatar(String url);

    void setLoadMoreListener(BaseFetchLoadAdapter.OnLoadMoreListener listener);

    void setFetchMoreListener(BaseFetchLoadAdapter.OnFetchMoreListener listener);

    /**
     * Empties the list, as before a fresh load.
     */
    void clearMsgs();

    /** Older messages, put above; the End forms say there are no more. */
    void onFetchMoreEnd(List<TioMsg> msgs);

    void onFetchMoreComplete(List<TioMsg> msgs);

    /** Newer messages, put below; the End forms say there are no more. */
    void onLoadMoreEnd(List<TioMsg> msgs);

    void onLoadMoreComplete(List<TioMsg> msgs);

    void handleApplyMsg(String ref_mid);

    void readAll();

    void scrollToMsg(long mid);

    void scrollToBottom();

    void deleteMsg(long mid);
}
