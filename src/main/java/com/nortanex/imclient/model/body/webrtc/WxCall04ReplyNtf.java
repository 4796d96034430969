package com.nortanex.imclient.model.body.webrtc;

/**
 * 通话应答
 */
public class WxCall04ReplyNtf {
}
