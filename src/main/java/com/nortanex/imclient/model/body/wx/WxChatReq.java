/*
 * Base class for outgoing messages. ct defaults to 1, text, so a sender of any other kind must set
 * ct along with the matching content field (ic, fc or cardc).
 */
package com.nortanex.imclient.model.body.wx;

import com.nortanex.imclient.model.body.wx.msg.InnerMsgCard;
import com.nortanex.imclient.model.body.wx.msg.InnerMsgFile;
import com.nortanex.imclient.model.body.wx.msg.InnerMsgImage;

/**
 * 发送的消息：文本在 c，其他类型的内容放在 ct 对应的同名字段里
 */
public class WxChatReq {
    public String c;
    public int chatlinkid;
    // 消息类型，见 InnerMsgType
    public int ct = 1;
    public InnerMsgImage ic;
    public InnerMsgFile fc;
    public InnerMsgCard cardc;
}
