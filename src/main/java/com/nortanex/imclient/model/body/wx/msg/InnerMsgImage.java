package com.nortanex.imclient.model.body.wx.msg;

/**
 * 图片消息
 */
public class InnerMsgImage {
}
