/*
 * Friend and group requests, both pending and handled, parsed from a JSON array into one list of
 * Data entries.
 */
package com.nortanex.httpclient.model.response;

import java.util.ArrayList;

/**
 * 好友和入群申请列表
 */
public class ApplyListResp extends ArrayList<ApplyListResp.Data> {

    public static class Data {
        public int id;
        public int uid;
        public String nick;
        public String avatar;
        public String greet;
        // 2 待处理，1 已同意，3 已拒绝
        public int status;
        // 入群申请时大于 0
        public int groupid;
        public int gfromuid;
        public int joinmode;
        public int leaderagree;

        /**
         * Both getters return true only for the value 1; 0, 2 or any other number reads as false.
         */
        public boolean getJoinmode() {
            return joinmode == 1;
        }

        public boolean getLeaderagree() {
            return leaderagree == 1;
        }
    }
}
