/*
 * Names the conversation by a string chatlinkid, whereas WxChatReq uses an int.
 */
package com.nortanex.imclient.model.body.wx;

/**
 * 获取会话信息，同时把会话标为已读
 */
public class WxChatItemInfoReq {
    public String chatlinkid;

    public WxChatItemInfoReq(String chatlinkid) {
        this.chatlinkid = chatlinkid;
    }
}
