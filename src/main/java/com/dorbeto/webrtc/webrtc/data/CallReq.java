/*
 * Immutable description of an outgoing call, Serializable so it can be passed in an Intent or
 * Bundle.
 */
package com.dorbeto.webrtc.webrtc.data;

import java.io.Serializable;

/**
 * A call the user starts: whom to call, the name the screen shows, and the kind (1 video, 2 audio).
 */
public class CallReq implements Serializable {
    public final int touid;
    public final String nick;
    public final int type;

    /**
     * Stores the values as given; type is not checked against the two kinds.
     */
    public CallReq(int touid, String nick, int type) {
        this.touid = touid;
        this.nick = nick;
        this.type = type;
    }
}
