/*
 * Runs one call screen in a fixed order. start picks the call kind, inflates its page and
 * registers itself with CallEvents. begin then runs once permissions are granted, either at once
 * or from handlePermissionResult. The caller sends an invite and arms a ring timeout, while the
 * callee waits for accept or refuse. Every signal goes out through send, and a failed send reports
 * an error that closes the screen; close and release clear pending timers.
 */
package app.net;

import android.Manifest;
import android.content.pm.PackageManager;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.dorbeto.webrtc.R;
import com.dorbeto.webrtc.webrtc.data.CallReq;
import com.dorbeto.webrtc.webrtc.data.CallType;
import com.nortanex.imclient.model.body.webrtc.WxCall02Ntf;
import com.nortanex.imclient.model.body.webrtc.WxCall02_2CancelNtf;
import com.nortanex.imclient.model.body.webrtc.WxCall04ReplyNtf;
import com.nortanex.imclient.model.body.webrtc.WxCall14EndNtf;

/**
 * The call screen's work. Started from a CallReq it invites the callee and rings until the reply;
 * started from a CallNtf it offers accept and refuse. Its signals go out over the IM connection;
 * the other side's come back through CallEvents. There is no media: the call shows as connected
 * once the signalling says so.
 */
public class CallActivityPresenter extends CallPresenter {
    /** The states notifyCallState sends; ACCEPTED and REFUSED are also a reply's result. */
    public static final int ACCEPTED = 1, REFUSED = 2, CANCELLED = 3, ENDED = 4;
    /** A call's type: 1 video, 2 audio. */
    public static final int VIDEO = 1;
    /**
     * Indexed by CallType's ordinal, so this order must follow CallType's declaration order:
     * VIDEO_REQ, VIDEO_NTF, AUDIO_REQ, AUDIO_NTF.
     */
    private static final int[] LAYOUTS = {R.layout.tio_call_video_req_fragment, R.layout.tio_call_video_ntf_fragment,
            R.layout.tio_call_audio_req_fragment, R.layout.tio_call_audio_ntf_fragment};
    private static final int PERMISSION_REQUEST = 1;
    /**
     * How long the caller rings before onTimeout hangs up, which cancels the call.
     */
    private static final long RING_MS = 60_000;

    private final CallView view;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final CallEvents events = CallEvents.getInstance();
    private CallType callType;
    private View page;
    /**
     * Set by showCall; decides whether hanging up ends or cancels.
     */
    private boolean connected;

    public CallActivityPresenter(CallView view) {
        this.view = view;
    }

    public void start() {
        FragmentActivity activity = (FragmentActivity) view.getActivity();
        // A CallReq takes precedence: with a CallReq of type 1 the kind is VIDEO_REQ, and with
        // only a CallNtf of type 2 it is AUDIO_NTF.
        boolean video = getCallType(activity) == VIDEO, req = view.getCallReq() != null;
        callType = req ? (video ? CallType.VIDEO_REQ : CallType.AUDIO_REQ) : (video ? CallType.VIDEO_NTF : CallType.AUDIO_NTF);
        page = DataBindingUtil.inflate(activity.getLayoutInflater(), LAYOUTS[callType.ordinal()],
                (ViewGroup) view.getBinding().getRoot(), true).getRoot();
        ((TextView) page.findViewById(R.id.tv_name)).setText(req ? view.getCallReq().nick : view.getCallNtf().nick);
        page.findViewById(R.id.btn_hangup).setOnClickListener(v -> hangUp());
        if (!req) {
            page.findViewById(R.id.btn_accept).setOnClickListener(v -> notifyCallState(ACCEPTED, status -> events.onConnected()));
            page.findViewById(R.id.btn_refuse).setOnClickListener(v -> notifyCallState(REFUSED, status -> close()));
        }
        // From here on, CallEvents routes the other side's signals to this presenter.
        events.call = this;
        if (view.isPermissionGranted()) {
            begin();
        } else {
            // The answer arrives in handlePermissionResult with code 1, which then calls begin.
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA}, PERMISSION_REQUEST);
        }
    }

    /** Invites the callee, or shows the invitation, once the microphone and camera may be used. */
    private void begin() {
        if (view.getCallReq() == null) {
            showState(callType == CallType.VIDEO_NTF ? R.string.tio_call_invite_video : R.string.tio_call_invite_audio);
            return;
        }
        CallReq req = createCallReq((FragmentActivity) view.getActivity());
        showState(R.string.tio_call_calling);
        // The timeout is armed only when the invite went out; a failed send has already closed the
        // screen.
        if (send(new WxCall02Ntf(req.touid, req.type))) handler.postDelayed(events::onTimeout, RING_MS);
    }

    @Override
    public int getCallType(FragmentActivity activity) {
        CallView call = (CallView) activity;
        return call.getCallReq() != null ? call.getCallReq().type : call.getCallNtf().type;
    }

    @Override
    public CallReq createCallReq(FragmentActivity activity) {
        return ((CallView) activity).getCallReq();
    }

    /** Sends the signal for status to the other side, then tells listener. */
    @Override
    public void notifyCallState(int status, CallStateCallback listener) {
        // CANCELLED and ENDED have their own signals. Any other status, ACCEPTED or REFUSED, goes
        // as a reply carrying it.
        Object signal = status == CANCELLED ? new WxCall02_2CancelNtf() : status == ENDED ? new WxCall14EndNtf() : new WxCall04ReplyNtf(status);
        // listener runs only after a successful send; otherwise send has already reported the
        // error and closed the screen.
        if (send(signal)) listener.onCallState(status);
    }

    /** The hang-up button: ends a call under way, cancels one still ringing, refuses an invitation. */
    public void hangUp() {
        // Connected gives ENDED, a caller still ringing gives CANCELLED, and a callee before
        // connecting gives REFUSED; each then closes.
        notifyCallState(connected ? ENDED : view.getCallReq() != null ? CANCELLED : REFUSED, status -> close());
    }

    private boolean send(Object signal) {
        boolean sent = ImClient.getInstance().send(JsonUtils.buildPacket(signal));
        // The error reaches CallEvents, which shows it and closes the screen.
        if (!sent) events.onException(new IllegalStateException("当前网络异常"));
        return sent;
    }

    public void showState(int text) {
        showState(view.getActivity().getString(text));
    }

    public void showState(String text) {
        ((TextView) page.findViewById(R.id.tv_state)).setText(text);
    }

    /** Both sides are in the call: only hanging up is left. */
    public void showCall() {
        connected = true;
        // Drops the pending ring timeout so it cannot hang up a live call.
        handler.removeCallbacksAndMessages(null);
        showState(R.string.tio_call_connected);
        // Only the callee's page has accept and refuse buttons to hide.
        if (view.getCallNtf() != null) {
            page.findViewById(R.id.btn_accept).setVisibility(View.GONE);
            page.findViewById(R.id.btn_refuse).setVisibility(View.GONE);
            page.findViewById(R.id.btn_hangup).setVisibility(View.VISIBLE);
        }
    }

    public void close() {
        handler.removeCallbacksAndMessages(null);
        view.getActivity().finish();
    }

    /** No screen is started for a result here. */
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /** With the grant the call goes on; without it the screen closes, refusing an invitation. */
    public void handlePermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != PERMISSION_REQUEST) return;
        // An empty result, as when the request is interrupted, counts as denied.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            begin();
        } else if (view.getCallNtf() != null) {
            notifyCallState(REFUSED, status -> close());
        } else {
            // The caller has sent nothing yet, so it only closes.
            close();
        }
    }

    public void release() {
        handler.removeCallbacksAndMessages(null);
        // Clears the registration only if it still points here, leaving a newer screen's presenter
        // in place.
        if (events.call == this) events.call = null;
    }
}
