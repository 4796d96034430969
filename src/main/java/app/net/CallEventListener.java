/*
 * Callbacks for call signalling. They cover an incoming invite, a reply request, a reply, a
 * cancellation and the end of a call, each carrying its notification body. They also cover
 * connection up and down, timeouts, error texts and exceptions.
 */
package app.net;

import com.nortanex.imclient.model.body.webrtc.WxCall02Ntf;
import com.nortanex.imclient.model.body.webrtc.WxCall02_2CancelNtf;
import com.nortanex.imclient.model.body.webrtc.WxCall03ReplyReqNtf;
import com.nortanex.imclient.model.body.webrtc.WxCall04ReplyNtf;
import com.nortanex.imclient.model.body.webrtc.WxCall14EndNtf;

public interface CallEventListener {
    void onCallCancelled(WxCall02_2CancelNtf ntf);

    void onCallReply(WxCall04ReplyNtf ntf);

    void onCallEnded(WxCall14EndNtf ntf);

    void onCallInvite(WxCall02Ntf ntf);

    void onErrorMessage(String message);

    void onException(Exception e);

    void onConnected();

    void onDisconnected();

    void onCallReplyRequest(WxCall03ReplyReqNtf ntf);

    void onTimeout();
}
