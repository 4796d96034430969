/*
 * Maps a reply whose data is a single group record rather than a list, covering name, intro,
 * avatar, limits, flags, notice and super group id.
 */
package com.nortanex.httpclient.model.response;

import com.nortanex.httpclient.model.BaseResp;

public class ShareGroupResp extends BaseResp<ShareGroupResp.DataBean> {

    public static class DataBean {

        public String id;
        public int uid;//用户ID
        public String name;//群名称
        public String intro;//群简介
        public String avatar;//群头像
        public String remark;
        /**
         * maximum, joinnum and the flag fields are ints, while ids and times are strings.
         */
        public int maximum;//最大群人数
        public String createtime;
        public int status;
        public int joinmode;
        public int joinnum;
        public String updatetime;
        public int applyflag;
        public int autoflag;
        public String notice;//群公告
        public int avatarautoflag;
        public int friendflag;
        public int msgactflag;
        public int screenshot;
        public String supergroupid;//超级群id

    }
}
