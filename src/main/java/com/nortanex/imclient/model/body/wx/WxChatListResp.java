/*
 * The conversations arrive in data as ChatLinkInfo items.
 */
package com.nortanex.imclient.model.body.wx;

import java.util.List;

import app.net.ChatLinkInfo;

/**
 * 会话列表，最近的在前
 */
public class WxChatListResp {
    public List<ChatLinkInfo> data;
}
