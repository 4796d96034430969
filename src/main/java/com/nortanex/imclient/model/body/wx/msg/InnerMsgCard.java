/*
 * ChatActionsTest sends USER cards carrying a friend's id and GROUP cards carrying the group id,
 * both as strings.
 */
package com.nortanex.imclient.model.body.wx.msg;

/**
 * 名片消息：个人名片或群名片
 */
public class InnerMsgCard {
    public static final int USER = 1, GROUP = 2;
    public int cardtype;
    // 用户 uid 或群号
    public String bizid;

    public InnerMsgCard(int cardtype, String bizid) {
        this.cardtype = cardtype;
        this.bizid = bizid;
    }
}
