/*
 * Maps a reply whose data is a list of group member records held in private fields.
 */
package com.nortanex.httpclient.model.response;

import com.nortanex.httpclient.model.BaseResp;

import java.util.List;

public class ManagerListResp extends BaseResp<List<ManagerListResp.DataBean>> {


    public static class DataBean {

        private String id;
        private String uid;
        private String createtime;
        private int status;
        private int autoflag;
        private int msgfreeflag;
        private String groupid;
        private int viewstatus;
        private int forbiddenflag;
        private int forbiddenduration;
        private String updatetime;
        private String setroletime;
        private String srcnick;
        private int isaddress;
        private int grouprole;
        private String groupavator;
        private String groupnick;
        private int groupEntryType;

        /**
         * Only uid, groupid, groupavator and groupnick have getters; every other field stays
         * private with no accessor, so reading another field from outside needs a getter added
         * here.
         */
        public String getUid() {
            return uid;
        }

        public String getGroupid() {
            return groupid;
        }

        public String getGroupavator() {
            return groupavator;
        }

        public String getGroupnick() {
            return groupnick;
        }
    }
}
