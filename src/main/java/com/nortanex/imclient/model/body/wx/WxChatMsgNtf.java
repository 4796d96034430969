/*
 * Reuses every history row field and adds the chatlinkid the message belongs to.
 */
package com.nortanex.imclient.model.body.wx;

/**
 * 新消息通知（群聊和私聊），发给会话中在线的每个人，包括发送者
 */
public class WxChatMsgNtf extends WxGroupMsgResp.DataBean {
    public String chatlinkid;
}
