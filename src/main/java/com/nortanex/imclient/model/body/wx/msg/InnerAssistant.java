/*
 * Assistant message body: a scene code, a title and some content text.
 */
package com.nortanex.imclient.model.body.wx.msg;

/**
 * 助手消息
 */
public class InnerAssistant {
    public int usageScene;
    public String title;
    public String content;
}
