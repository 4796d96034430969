/*
 * Pairs a friend-message response with the message list built for it. Both values are set once
 * through the constructor and are public fields annotated as non-null.
 */
package app.net;

import androidx.annotation.NonNull;

import com.dorbeto.sweetdogim.feature.session.common.adapter.msg.TioMsg;
import com.nortanex.imclient.model.body.wx.WxFriendMsgResp;

import java.util.List;

public class FriendMsgResult {
    @NonNull
    public WxFriendMsgResp msgResp;
    @NonNull
    public List<TioMsg> msgList;

    public FriendMsgResult(@NonNull WxFriendMsgResp msgResp, @NonNull List<TioMsg> msgList) {
        this.msgResp = msgResp;
        this.msgList = msgList;
    }
}
