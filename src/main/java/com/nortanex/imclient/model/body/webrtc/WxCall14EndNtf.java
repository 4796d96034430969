package com.nortanex.imclient.model.body.webrtc;

/**
 * 通话结束
 */
public class WxCall14EndNtf {
}
