/*
 * Maps a reply whose data is one third-party account record with unionid, openid, uid, type, nick,
 * avatar, sex and times.
 */
package com.nortanex.httpclient.model.response;

import com.nortanex.httpclient.model.BaseResp;

public class ThirdInfoResp extends BaseResp<ThirdInfoResp.DataBean> {
    public static class DataBean {

        public String unionid;
        public String id;
        public String uid;
        public String createtime;
        public int type;
        public String openid;
        public String avatar;//头像
        public String nick;//名称
        public int sex;
        public String time;
    }
}
