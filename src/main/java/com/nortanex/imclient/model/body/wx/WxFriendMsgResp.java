package com.nortanex.imclient.model.body.wx;

/**
 * 私聊消息记录
 */
public class WxFriendMsgResp {
}
