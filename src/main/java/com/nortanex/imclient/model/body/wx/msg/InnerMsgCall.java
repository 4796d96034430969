package com.nortanex.imclient.model.body.wx.msg;

/**
 * 通话记录消息
 */
public class InnerMsgCall {
}
