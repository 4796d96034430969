/*
 * Turns IM body classes into short command numbers and back, so a packet can carry its body as a
 * JSON string plus a number that names its type. The numbers come only from the position of a
 * class in two tables: ordinary bodies take 0 to 15 from their index, and call notices take 100
 * upward. commandOf maps a class to its number and bodyType maps a number back. Both read the same
 * tables, so they stay inverse as long as the tables are unchanged.
 */
package app.net;

import com.nortanex.imclient.model.body.HandshakeReq;
import com.nortanex.imclient.model.body.HandshakeResp;
import com.nortanex.imclient.model.body.HeartbeatReq;
import com.nortanex.imclient.model.body.webrtc.WxCall02Ntf;
import com.nortanex.imclient.model.body.webrtc.WxCall02_2CancelNtf;
import com.nortanex.imclient.model.body.webrtc.WxCall03ReplyReqNtf;
import com.nortanex.imclient.model.body.webrtc.WxCall04ReplyNtf;
import com.nortanex.imclient.model.body.webrtc.WxCall14EndNtf;
import com.nortanex.imclient.model.body.wx.WxChatItemInfoReq;
import com.nortanex.imclient.model.body.wx.WxChatItemInfoResp;
import com.nortanex.imclient.model.body.wx.WxChatListReq;
import com.nortanex.imclient.model.body.wx.WxChatListResp;
import com.nortanex.imclient.model.body.wx.WxChatMsgNtf;
import com.nortanex.imclient.model.body.wx.WxFriendChatReq;
import com.nortanex.imclient.model.body.wx.WxFriendMsgResp;
import com.nortanex.imclient.model.body.wx.WxGroupChatReq;
import com.nortanex.imclient.model.body.wx.WxGroupMsgResp;
import com.nortanex.imclient.model.body.wx.WxHistoryReq;
import com.nortanex.imclient.model.body.wx.WxMsgTopReq;
import com.nortanex.imclient.model.body.wx.WxMsgTopResp;
import com.nortanex.imclient.model.body.wx.WxUserSysNtf;

/**
 * One IM packet: a command and its JSON body. The command is the index of the body's type in
 * BODIES, or CALLS plus its index in CALL_BODIES; the server numbers them the same way.
 */
public class ImPacket implements Packet {
    /**
     * The order is the numbering: moving or inserting an entry renumbers every later one. For
     * example, WxChatMsgNtf is command 5 only because it sits at index 5.
     */
    private static final Class<?>[] BODIES = {
            HandshakeReq.class, HandshakeResp.class, HeartbeatReq.class,
            WxGroupChatReq.class, WxFriendChatReq.class, WxChatMsgNtf.class,
            WxChatItemInfoReq.class, WxChatItemInfoResp.class,
            WxHistoryReq.class, WxGroupMsgResp.class, WxFriendMsgResp.class,
            WxChatListReq.class, WxChatListResp.class,
            WxMsgTopReq.class, WxMsgTopResp.class, WxUserSysNtf.class,
    };
    private static final short CALLS = 100;
    /**
     * Numbered from CALLS, so WxCall03ReplyReqNtf at index 2 is command 102 and WxCall14EndNtf is
     * 104.
     */
    private static final Class<?>[] CALL_BODIES = {
            WxCall02Ntf.class, WxCall02_2CancelNtf.class, WxCall03ReplyReqNtf.class, WxCall04ReplyNtf.class,
            WxCall14EndNtf.class,
    };

    public final short command;
    public final String body;

    public ImPacket(short command, String body) {
        this.command = command;
        this.body = body;
    }

    /**
     * Matches classes by identity, so a subclass of a listed body finds no command and throws. The
     * plain table is searched before the call table.
     */
    public static short commandOf(Class<?> type) {
        for (short i = 0; i < BODIES.length; i++) {
            if (BODIES[i] == type) return i;
        }
        for (short i = 0; i < CALL_BODIES.length; i++) {
            if (CALL_BODIES[i] == type) return (short) (CALLS + i);
        }
        throw new IllegalArgumentException("no IM command for " + type);
    }

    /** The body's type, null for a command this client doesn't know. */
    public Class<?> bodyType() {
        // Commands 100 to 104 map into the call table. Anything else falls through to the plain
        // table, so 20 or a negative command gives null rather than an index error.
        if (command >= CALLS && command < CALLS + CALL_BODIES.length) return CALL_BODIES[command - CALLS];
        return command >= 0 && command < BODIES.length ? BODIES[command] : null;
    }
}
