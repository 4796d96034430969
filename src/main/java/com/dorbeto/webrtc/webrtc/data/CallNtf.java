/*
 * Holds the caller's uid, nickname and call type copied from an incoming call invite, in a
 * Serializable form that can travel in an Intent or Bundle.
 */
package com.dorbeto.webrtc.webrtc.data;

import com.nortanex.imclient.model.body.webrtc.WxCall02Ntf;

import java.io.Serializable;

/**
 * A call the user is invited to: the caller and the kind (1 video, 2 audio).
 */
public class CallNtf implements Serializable {
    public final int fromuid;
    public final String nick;
    public final int type;

    /**
     * Only these three fields of the invite are kept.
     */
    public CallNtf(WxCall02Ntf invite) {
        fromuid = invite.fromuid;
        nick = invite.fromnick;
        type = invite.type;
    }
}
