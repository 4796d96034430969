/*
 * Receives the replies for a group's timed messages: the fetched list, and the empty-bodied reply
 * to sending one.
 */
package app.net;

import com.nortanex.httpclient.model.response.GroupFixedMsgResp;
import com.nortanex.httpclient.model.response.NoDataResp;

/**
 * A screen of the group's timed messages: the list, or the result of sending one.
 */
public interface FixedMsgView extends BaseView {
    void onFixedMsgListResp(GroupFixedMsgResp resp);

    void onSendFixedMsgResp(NoDataResp resp);
}
