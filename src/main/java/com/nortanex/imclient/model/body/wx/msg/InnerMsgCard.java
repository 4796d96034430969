package com.nortanex.imclient.model.body.wx.msg;

/**
 * 名片消息
 */
public class InnerMsgCard {
}
