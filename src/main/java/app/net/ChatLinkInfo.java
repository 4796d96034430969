/*
 * Plain mutable record. ChatFragment edits the summary, time, unread count and name in place, and
 * ChatLinkHelper holds these same objects, so the edits show there too.
 */
package app.net;

/**
 * One conversation of the logged-in user (WxChatListResp): a private chat (chatmode 1, bizid the
 * other user's uid) or a group chat (chatmode 2, bizid the group id, chatlinkid "-" + group id).
 */
public class ChatLinkInfo {
    public String chatlinkid;
    public int chatmode;
    public String bizid;
    public String name;
    public String avatar;
    public String msgresume;
    public String sendtime;
    public int notreadcount;
    // 群聊中自己的角色：1 群主，2 成员，3 管理员
    public int grouprole;

    public int getChatMode() {
        return chatmode;
    }

    public int getGroupRole() {
        return grouprole;
    }
}
