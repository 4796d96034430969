package com.nortanex.httpclient.model.response;

/**
 * 好友申请的结果
 */
public class FriendApplyResp {
    // 1 已直接成为好友，0 等待对方验证
    public int friendflag;
}
