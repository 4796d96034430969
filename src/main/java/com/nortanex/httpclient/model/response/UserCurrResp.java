/*
 * Holds the logged-in user's profile as public fields. Most switches are ints where 1 means on,
 * and getSex turns the sex code into its Chinese label.
 */
package com.nortanex.httpclient.model.response;

/**
 * 当前登录用户
 */
public class UserCurrResp {
    public int id;
    public String nick;
    public String avatar;
    /**
     * imNo is a long, unlike id, so it can hold values beyond the int range.
     */
    public long imNo;
    public String phone;
    public String email;
    // 1 会员
    public int vip;
    // 1 男，2 女
    public int sex;
    public String sign;
    public String region;
    // 1 已实名
    public int realnameflag;
    // 以下 1 为开启
    public int applyLocks;
    public int cacheLocks;
    public int touchId;
    public int isunion;
    // 注册时间
    public String createtime;
    // 以下 1 为开启：加好友需验证、可被搜索、可被加好友、可收陌生人消息、新消息通知
    public int fdvalidtype;
    public int searchflag;
    public int addFriendFlag;
    public int chatFlag;
    public int messageFlag;
    /**
     * Stays null when the reply carries no such object; the nested classes below give its shape
     * and userMemberRelation's.
     */
    public MemberPrivilege wxMemberPrivilege;
    public UserMemberRelation userMemberRelation;

    /**
     * Any code other than 1 or 2, for example 0, yields an empty string rather than null.
     */
    public String getSex() {
        return sex == 1 ? "男" : sex == 2 ? "女" : "";
    }

    public String getRegion() {
        return region;
    }

    /**
     * 会员装扮
     */
    public static class MemberPrivilege {
        public String headPendant;
        public String nameplate;
        // 昵称颜色，如 #FF0000
        public String personalNickname;
        public String leftColorfulBubble;
        public int hideRead;
        public int hideIm;
    }

    public static class UserMemberRelation {
        public String endTime;
    }

    public static class IpInfoBean {
    }
}
