package com.nortanex.imclient.model.body.webrtc;

/**
 * 通话邀请
 */
public class WxCall02Ntf {
}
