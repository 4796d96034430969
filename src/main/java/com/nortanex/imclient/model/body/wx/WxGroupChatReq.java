/*
 * Sends a text message to a group; at may be null when nobody is mentioned, as ChatActionsTest
 * sends it.
 */
package com.nortanex.imclient.model.body.wx;

/**
 * 发送群聊消息
 */
public class WxGroupChatReq extends WxChatReq {
    // 被@的成员
    public String at;

    public WxGroupChatReq(String c, int chatlinkid, String at) {
        this.c = c;
        this.chatlinkid = chatlinkid;
        this.at = at;
    }
}
