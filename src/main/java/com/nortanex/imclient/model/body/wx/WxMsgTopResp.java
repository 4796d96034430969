/*
 * Holds a chat link id and its list of message records, and logs only the count of those records
 * rather than their contents.
 */
package com.nortanex.imclient.model.body.wx;

import java.util.List;

public class WxMsgTopResp {

    public String chatlinkid;
    public List<DataBean> data;

    @Override
    public String toString() {
        // A null data list is reported as a count of 0, so toString works before data is set.
        int msgCount = 0;
        if (data != null) {
            msgCount = data.size();
        }
        return "WxMsgTopResp{" +
                "chatlinkid='" + chatlinkid + '\'' +
                ", msgCount=" + msgCount +
                '}';
    }

    /**
     * One message record: its ids, text and time are strings, while uid is an int.
     */
    public static class DataBean {

        public String wfmid;
        public String groupid;
        public String wgmid;
        public String id;
        public String text;
        public String time;
        public int uid;
    }
}
