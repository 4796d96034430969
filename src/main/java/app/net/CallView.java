/*
 * Lists what the call presenter reads from its screen: the starting request or notice, the
 * binding, the activity and the permission state. It also gives the presenter a hook to set the
 * title bar.
 */
package app.net;

import android.app.Activity;

import com.dorbeto.webrtc.webrtc.data.CallNtf;
import com.dorbeto.webrtc.webrtc.data.CallReq;

/**
 * The call screen as its presenter sees it: the call it was started with (a CallReq or a CallNtf).
 */
public interface CallView {
    CallReq getCallReq();

    CallNtf getCallNtf();

    CallActivityBindingImpl getBinding();

    void setTitleBar(TitleBarBuilder titleBarBuilder);

    boolean isPermissionGranted();

    Activity getActivity();
}
