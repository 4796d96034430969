/*
 * Sent with a server path; ChatActionsTest checks that it starts with /upload/.
 */
package com.nortanex.imclient.model.body.wx.msg;

/**
 * 图片消息
 */
public class InnerMsgImage {
    // 图片在服务器上的路径
    public String url;

    public InnerMsgImage(String url) {
        this.url = url;
    }
}
