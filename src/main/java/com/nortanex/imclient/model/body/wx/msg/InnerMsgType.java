/*
 * Maps each ct code to a message kind. Codes 7 and 8 have no kind, so lookup by code scans the
 * values instead of indexing them.
 */
package com.nortanex.imclient.model.body.wx.msg;

/**
 * 消息类型，code 即消息的 ct
 */
public enum InnerMsgType {
    TEXT(1), BLOG(2), FILE(3), AUDIO(4), VIDEO(5), IMAGE(6), CARD(9), CALL_VIDEO(10), CALL_AUDIO(11),
    RED_PAPER(12), JOIN_GROUP_APPLY(13), TEMPLATE(14), AUTHORITY_CARD(15), MERGE_TEXT(16);

    private final int code;

    InnerMsgType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /**
     * 未知的 ct 返回 null
     */
    public static InnerMsgType valueOf(int code) {
        // A linear scan over all 14 values. This overload sits beside the generated
        // valueOf(String), so valueOf(6) gives IMAGE and valueOf(7) gives null.
        for (InnerMsgType type : values()) {
            if (type.code == code) {
                return type;
            }
        }
        return null;
    }
}
