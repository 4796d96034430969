/*
 * Maps a reply whose data is a list of user records, one Bean each, holding identity, contact,
 * account flags and avatar fields as public values.
 */
package com.nortanex.httpclient.model.response;

import com.nortanex.httpclient.model.BaseResp;

import java.util.List;

public class FindFriendListResp extends BaseResp<List<FindFriendListResp.Bean>> {

    /**
     * Bean is an inner, non-static class, so each instance is tied to an enclosing
     * FindFriendListResp, which a static nested class would not be.
     */
    public class Bean {
        public int id;

        public String loginname;
        public String phone;
        public String email;

        public String nick;
        public String password;
        public int ipid;
        public String tiono;
        public String invitecode;
        public String createtime;
        public String updatetime;
        public int registertype; // 注册类型
        public int searchflag; // 搜索标识
        public int isunion;
        /**
         * These labelled flags are ints, unlike invFlag and mg below, which are booleans.
         */
        public int realnameflag; // 是否设置真实姓名
        public int phonebindflag; // 是否绑定手机
        public int emailbindflag; // 是否绑定邮箱
        public int thirdbindflag; // 是否绑定第三方
        public int paypwdflag; // 是否设置支付密码
        public int thirdstatus;
        public int thirdtype;

        public int qrcodeaddflag;
        public int businesscardaddflag;
        public int groupchataddflag;
        public int openflag;

        public String avatar; // 头像地址
        public String avatarbig; // 大头像地址
        public int sweetdogcoin;
        public int level; // 等级
        public int delsign; // 删除标志
        public int status; // 状态
        public int fdvalidtype;
        public int groupVerify;
        public String remark;

        public int msgforbiddenflag;
        public int msgremindflag;

        /**
         * The same invFlag and mg pair also appears in ApplyLocksResp.Data.
         */
        public int xx;
        public int touchId;
        public int applyLocks;
        public boolean invFlag;
        public boolean mg;
        public int cacheLocks;

    }
}
