/*
 * Holds the chatlinkid returned when a chat is activated.
 */
package com.nortanex.httpclient.model.response;

/**
 * 激活会话的结果
 */
public class ActChatResp {
    public String chatlinkid;
}
