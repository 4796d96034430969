/*
 * Declares call operations: reporting a call state through a callback, and reading a call type and
 * a CallReq from a FragmentActivity.
 */
package app.net;

import androidx.fragment.app.FragmentActivity;

import com.dorbeto.webrtc.webrtc.data.CallReq;

/**
 * 音视频通话相关接口调用
 */
public abstract class CallPresenter extends BaseModel {
    public abstract void notifyCallState(int status, CallStateCallback listener);

    public abstract int getCallType(FragmentActivity activity);

    public abstract CallReq createCallReq(FragmentActivity activity);
}
