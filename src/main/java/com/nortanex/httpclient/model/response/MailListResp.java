package com.nortanex.httpclient.model.response;

import com.nortanex.httpclient.model.vo.GroupRoleEnum;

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

        /** Whether the nick or the remark holds keyword. */
        public boolean matches(String keyword) {
            return (nick != null && nick.contains(keyword)) || (remarkname != null && remarkname.contains(keyword));
        }
    }

    public static class Group {
        public int id;
        public String avatar;
        public String name;
        public int joinnum;
        public int supergroupstate;
        public int grouprole;

        public GroupRoleEnum getGroupRoleEnum() {
            // 1 群主，3 管理员
            return grouprole == 1 ? GroupRoleEnum.OWNER : grouprole == 3 ? GroupRoleEnum.MGR : null;
        }
    }
}
