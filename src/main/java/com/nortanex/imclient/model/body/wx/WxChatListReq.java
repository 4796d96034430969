package com.nortanex.imclient.model.body.wx;

/**
 * 获取会话列表
 */
public class WxChatListReq {
}
