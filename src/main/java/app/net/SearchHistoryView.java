/*
 * What a history search screen exposes: ids identifying the chat, plus callbacks for found
 * messages, errors and the end of loading.
 */
package app.net;

import com.nortanex.httpclient.model.response.MsgMergeListResp;

/**
 * The chat history search: which chat, and the messages found.
 */
public interface SearchHistoryView extends BaseView {
    String getChatLinkId();

    String getUid();

    String getGroupId();

    String getFriendUid();

    int getType();

    /** type 1 or -1: a new result (-1: all of it), else a further page. */
    void showHistory(MsgMergeListResp merge, int type);

    void onError(String msg, int type);

    void onLoadComplete();
}
