package com.nortanex.imclient.model.body.webrtc;

/**
 * 通话邀请已取消
 */
public class WxCall02_2CancelNtf {
    /** The server's words for the callee. */
    public String msg;
}
