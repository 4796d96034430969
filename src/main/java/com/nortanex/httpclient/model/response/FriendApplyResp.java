package com.nortanex.httpclient.model.response;

/**
 * 好友申请的结果
 */
public class FriendApplyResp {
}
