/*
 * Built with only a result; msg stays null on the sender's side and is read by the caller.
 */
package com.nortanex.imclient.model.body.webrtc;

/**
 * 通话应答
 */
public class WxCall04ReplyNtf {
    /** 1 accepted, 2 refused. */
    public int result;
    /** The server's words for the caller. */
    public String msg;

    public WxCall04ReplyNtf(int result) {
        this.result = result;
    }
}
