/*
 * Builds a text message, leaving ct at its default of 1.
 */
package com.nortanex.imclient.model.body.wx;

/**
 * 发送私聊消息
 */
public class WxFriendChatReq extends WxChatReq {
    public WxFriendChatReq(String c, int chatlinkid) {
        this.c = c;
        this.chatlinkid = chatlinkid;
    }
}
