/*
 * One chat background, with its url and name.
 */
package com.nortanex.httpclient.model.response;

/**
 * 聊天背景
 */
public class BackGroundBean {
    public String url;
    public String name;
}
