/*
 * size is a byte count: ChatActionsTest sends 3 bytes and reads 3 back, and the url keeps the .pdf
 * extension.
 */
package com.nortanex.imclient.model.body.wx.msg;

/**
 * 文件消息
 */
public class InnerMsgFile {
    // 文件在服务器上的路径
    public String url;
    public String filename;
    public long size;

    public InnerMsgFile(String url, String filename, long size) {
        this.url = url;
        this.filename = filename;
        this.size = size;
    }
}
