package com.nortanex.httpclient.model.response;

/**
 * 添加好友的结果
 */
public class AddFriendResp {
}
