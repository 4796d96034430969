package com.nortanex.imclient.model.body.wx.msg;

/**
 * 语音消息
 */
public class InnerMsgAudio {
}
