/*
 * Maps a reply whose data is a list of message search hits; toString reports only how many hits
 * there are.
 */
package com.nortanex.httpclient.model.response;

import com.nortanex.httpclient.model.BaseResp;

import java.util.List;

public class SearchListResp extends BaseResp<List<SearchListResp.DataBean>> {

    public static class DataBean {
        public String mid;
        public String avatar;
        public String nick;
        public String resume;
        public String c;
        public String bc;
        public int ct;
        public int uid;
        public int touid;
        public String t1;
        public int msgtype;
    }

    /**
     * Prints the entry count, or 0 when getData returns null, so a reply with three hits prints
     * msgCount=3.
     */
    @Override
    public String toString() {
        return "WxGroupMsgResp{" +
                ", msgCount=" + (getData() != null ? getData().size() : 0) +
                '}';
    }
}
