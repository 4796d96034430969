/*
 * The constructor takes both cursors, so a caller passes null for any side it does not use. After
 * 25 messages, ChatActionsTest sees a chat open with PAGE, 20, rows.
 */
package com.nortanex.imclient.model.body.wx;

/**
 * 获取聊天记录，一页至多 PAGE 条：有 before 取比它早的，有 after 取比它晚的，都没有取最新的。
 * 群聊应答 WxGroupMsgResp，私聊应答 WxFriendMsgResp
 */
public class WxHistoryReq {
    public static final int PAGE = 20;
    public String chatlinkid;
    public String before;
    public String after;

    public WxHistoryReq(String chatlinkid, String before, String after) {
        this.chatlinkid = chatlinkid;
        this.before = before;
        this.after = after;
    }
}
