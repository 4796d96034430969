/*
 * Turns incoming call signals into actions. An invite starts the call screen; replies, cancels and
 * ends go to the open presenter stored in call. That presenter may be null, so every step checks
 * it. The subscribed handlers run on the main thread, and the presenter also calls into this same
 * instance for connect, timeout and errors.
 */
package app.net;

import com.dorbeto.webrtc.R;
import com.dorbeto.webrtc.webrtc.CallActivity;
import com.dorbeto.webrtc.webrtc.data.CallNtf;
import com.nortanex.imclient.model.body.webrtc.WxCall02Ntf;
import com.nortanex.imclient.model.body.webrtc.WxCall02_2CancelNtf;
import com.nortanex.imclient.model.body.webrtc.WxCall03ReplyReqNtf;
import com.nortanex.imclient.model.body.webrtc.WxCall04ReplyNtf;
import com.nortanex.imclient.model.body.webrtc.WxCall14EndNtf;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The app's side of the call signalling, on the IM bus while the main screen is open: an invite
 * opens the call screen; the other side's reply, cancel and end reach the open call's presenter.
 */
public class CallEvents implements CallEventListener {
    private static final CallEvents INSTANCE = new CallEvents();
    /** The open call screen's presenter; null when none is open. */
    CallActivityPresenter call;

    public static CallEvents getInstance() {
        return INSTANCE;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onCallInvite(WxCall02Ntf ntf) {
        // Started from the application context with the invite's data.
        CallActivity.startCallFromNtf(AppContext.getApp(), new CallNtf(ntf));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onCallReplyRequest(WxCall03ReplyReqNtf ntf) {
        if (call != null) call.showState(R.string.tio_call_waiting);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onCallReply(WxCall04ReplyNtf ntf) {
        // Any result other than ACCEPTED counts as a refusal: its message is shown and the screen
        // closes.
        if (ntf.result == CallActivityPresenter.ACCEPTED) {
            onConnected();
        } else {
            onErrorMessage(ntf.msg);
            onDisconnected();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onCallCancelled(WxCall02_2CancelNtf ntf) {
        onErrorMessage(ntf.msg);
        onDisconnected();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onCallEnded(WxCall14EndNtf ntf) {
        onErrorMessage(ntf.msg);
        onDisconnected();
    }

    @Override
    public void onConnected() {
        if (call != null) call.showCall();
    }

    @Override
    public void onDisconnected() {
        if (call != null) call.close();
    }

    /** Nobody answered in time: the caller cancels. */
    @Override
    public void onTimeout() {
        if (call != null) call.hangUp();
    }

    @Override
    public void onErrorMessage(String message) {
        ToastUtil.showToastIfNotEmpty(message);
        // A null message leaves the state text unchanged.
        if (call != null && message != null) call.showState(message);
    }

    @Override
    public void onException(Exception e) {
        // Shows the exception's message, then closes the call.
        onErrorMessage(e.getMessage());
        onDisconnected();
    }
}
