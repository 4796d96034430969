/*
 * Conversation details are wrapped in data. Its int fields are flags where 1 means on, except
 * cleartime, which is a count of days where 0 means never.
 */
package com.nortanex.imclient.model.body.wx;

/**
 * 会话信息
 */
public class WxChatItemInfoResp {
    public DataBean data;

    public static class DataBean {
        public String id;
        public String name;
        public int joinnum;
        // 1 超级群
        public int supergroupstate;
        public String bizid;
        // 1 已在会话中
        public int linkflag;
        public String chatBackground;
        // 1 开启截屏通知
        public int screenshot;
        // 1 消息免打扰（单聊）
        public int msgfreeflag;
        // 消息定时清理的天数，0 不清理
        public int cleartime;
    }
}
