package com.nortanex.imclient.model.body.wx.msg;

/**
 * 文件消息
 */
public class InnerMsgFile {
}
