/*
 * Holds a merged forward as two strings: its content and its title.
 */
package com.nortanex.imclient.model.body.wx.msg;

/**
 * 合并转发消息
 */
public class InnerMergeMsg {
    public String mergeforward;
    public String mergetitle;
}
