package com.nortanex.imclient.model.body.webrtc;

/**
 * 请求应答通话
 */
public class WxCall03ReplyReqNtf {
    /** The callee who has been asked to answer. */
    public int touid;
}
