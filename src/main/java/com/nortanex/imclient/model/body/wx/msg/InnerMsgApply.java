package com.nortanex.imclient.model.body.wx.msg;

/**
 * 入群申请消息
 */
public class InnerMsgApply {
}
