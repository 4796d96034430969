/*
 * One page of group members with firstPage and lastPage markers. Each member carries uid, nick,
 * avatar and role.
 */
package com.nortanex.httpclient.model.response;

import java.util.List;

/**
 * 一页群成员
 */
public class GroupUserListResp {
    public List<GroupMember> list;
    public boolean firstPage;
    public boolean lastPage;

    public static class GroupMember {
        public int uid;
        public String nick;
        public String avatar;
        // 1 群主，2 成员，3 管理员
        public int grouprole;
    }
}
