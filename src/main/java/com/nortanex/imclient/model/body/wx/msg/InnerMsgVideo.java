package com.nortanex.imclient.model.body.wx.msg;

/**
 * 视频消息
 */
public class InnerMsgVideo {
}
