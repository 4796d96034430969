/*
 * Bundles a group, the caller's membership in it, the super-group expiry and the admin
 * permissions, and derives yes/no checks from them. Every helper reads one nested object directly,
 * so that object must be non-null in the parsed reply or a NullPointerException follows.
 */
package com.nortanex.httpclient.model.response;

/**
 * 群信息，含自己的群成员信息
 */
public class GroupInfoResp {
    public Group group;
    public GroupUser groupuser;
    public SuperGroup supergroup;
    public Power power;

    public boolean isSuperGroup() {
        // Only state 1 counts; an expired super group (state 2) returns false.
        return group.supergroupstate == 1;
    }

    public boolean isGroupOwner() {
        // True only for role 1; admins (role 3) get false.
        return groupuser.grouprole == 1;
    }

    public boolean isFixedTimeEnabled() {
        return power.timedmessages == 1;
    }

    public boolean canManagerSetScreenshot() {
        return power.screenshotpenalty == 1;
    }

    public boolean canManagerOpenMenu() {
        return power.outgomember == 1;
    }

    public boolean canManagerManageGroup() {
        // Requires both admin role 3 and prohibitionmenber set to 1. An owner (role 1) gets false
        // even when the permission is 1, and an admin gets false when it is 0.
        return groupuser.grouprole == 3 && power.prohibitionmenber == 1;
    }

    public boolean canViewMemberRecords() {
        // Same pattern with inactivemenbers: role 3 and permission 1 must both hold.
        return groupuser.grouprole == 3 && power.inactivemenbers == 1;
    }

    public static class Group {
        public int id;
        public String name;
        public String intro;
        public String notice;
        public String avatar;
        public int joinnum;
        public int joinmode;
        public int friendflag;
        // 1 超级群，2 已过期
        public int supergroupstate;
        public String supergroupexpirationtime;
        public int screenshotpenaltystu;
        // 全员禁言
        public int forbiddenflag;
        // 允许成员邀请
        public int inviteflag;
        public int roleflag;

        public boolean isRoleSwitchOn() {
            return roleflag == 1;
        }
    }

    public static class GroupUser {
        public int uid;
        // 1 群主，2 成员，3 管理员
        public int grouprole;
        public int msgfreeflag;
        public String groupnick;
        public long imno;
    }

    public static class SuperGroup {
        public String expirationtime;
    }

    /**
     * 管理员权限，键同 ManagerPowerReq，1 为有权限
     */
    public static class Power {
        public int removemembers;
        public int cleanmessage;
        public int inactivemenbers;
        public int outgomember;
        public int customavatar;
        public int timedmessages;
        public int prohibitionmenber;
        public int screenshotpenalty;
    }
}
