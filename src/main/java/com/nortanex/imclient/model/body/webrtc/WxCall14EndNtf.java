package com.nortanex.imclient.model.body.webrtc;

/**
 * 通话结束
 */
public class WxCall14EndNtf {
    /** The server's words: why the call ended, for the other side. */
    public String msg;
}
