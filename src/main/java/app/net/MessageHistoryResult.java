/*
 * Both fields are final and set once by the constructor. Callers must null-check msgList before
 * iterating, and resp as well when the caller keeps no reply.
 */
package app.net;

import com.dorbeto.sweetdogim.feature.session.common.adapter.msg.TioMsg;
import com.nortanex.httpclient.model.response.MsgMergeListResp;

import java.util.List;

/**
 * A record's messages as rows, with the reply they came in (null when the caller keeps none). The
 * list is null when the record is empty.
 */
public class MessageHistoryResult {
    public final MsgMergeListResp resp;
    public final List<TioMsg> msgList;

    public MessageHistoryResult(MsgMergeListResp resp, List<TioMsg> msgList) {
        this.resp = resp;
        this.msgList = msgList;
    }
}
