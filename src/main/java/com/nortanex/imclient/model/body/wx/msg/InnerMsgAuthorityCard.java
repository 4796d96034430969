package com.nortanex.imclient.model.body.wx.msg;

/**
 * 权限卡片消息
 */
public class InnerMsgAuthorityCard {
    // "1" 已开启截屏通知
    public String screenshot;
}
