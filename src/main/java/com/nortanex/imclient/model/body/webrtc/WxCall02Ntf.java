/*
 * Used in both directions: the caller builds it with touid and type, and the callee reads fromuid
 * and fromnick, as CallTest checks.
 */
package com.nortanex.imclient.model.body.webrtc;

/**
 * 通话邀请
 */
public class WxCall02Ntf {
    /** The callee; the caller sends the invite with it. */
    public int touid;
    /** 1 video, 2 audio. */
    public int type;
    /** The caller, filled in by the server for the callee. */
    public int fromuid;
    public String fromnick;

    public WxCall02Ntf(int touid, int type) {
        this.touid = touid;
        this.type = type;
    }
}
