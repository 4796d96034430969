package com.nortanex.imclient.model.body.wx.msg;

/**
 * 红包消息
 */
public class InnerMsgRed {
}
