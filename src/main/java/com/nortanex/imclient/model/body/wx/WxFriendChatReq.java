package com.nortanex.imclient.model.body.wx;

/**
 * 发送私聊消息
 */
public class WxFriendChatReq {
    public String c;
    public int chatlinkid;

    public WxFriendChatReq(String c, int chatlinkid) {
        this.c = c;
        this.chatlinkid = chatlinkid;
    }
}
