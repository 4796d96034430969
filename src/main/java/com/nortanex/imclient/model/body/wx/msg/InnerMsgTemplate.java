package com.nortanex.imclient.model.body.wx.msg;

/**
 * 模板消息
 */
public class InnerMsgTemplate {
}
