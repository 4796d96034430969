/*
 * Holds the address book's friends and groups as plain public fields. Friend.matching filters a
 * friend list by keyword, and Group turns its numeric role code into a GroupRoleEnum.
 */
package com.nortanex.httpclient.model.response;

import com.nortanex.httpclient.model.vo.GroupRoleEnum;

import java.util.ArrayList;
import java.util.List;

/**
 * 通讯录的好友和群
 */
public class MailListResp {

    public static class Friend {
        public int uid;
        public String nick;
        public String remarkname;
        public String avatar;
        // 索引字母
        public String chatindex;

        /** The friends whose nick or remark holds keyword. */
        public static List<Friend> matching(List<Friend> friends, String keyword) {
            // Keeps the input order. An empty keyword matches every friend with a non-null nick or
            // remark, because contains("") is always true.
            List<Friend> shown = new ArrayList<>();
            for (Friend f : friends) {
                if ((f.nick != null && f.nick.contains(keyword)) || (f.remarkname != null && f.remarkname.contains(keyword))) shown.add(f);
            }
            return shown;
        }
    }

    public static class Group {
        public int id;
        public String avatar;
        public String name;
        public int joinnum;
        public int supergroupstate;
        public int grouprole;

        /**
         * Any other code, such as 0 or 2, yields null rather than a role.
         */
        public GroupRoleEnum getGroupRoleEnum() {
            // 1 群主，3 管理员
            return grouprole == 1 ? GroupRoleEnum.OWNER : grouprole == 3 ? GroupRoleEnum.MGR : null;
        }
    }
}
