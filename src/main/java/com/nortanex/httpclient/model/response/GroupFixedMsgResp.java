/*
 * Maps a reply whose data is a list of Bean records, each a serializable entry with ids, group
 * name, text, times, status and avatar.
 */
package com.nortanex.httpclient.model.response;

import com.nortanex.httpclient.model.BaseResp;

import java.io.Serializable;
import java.util.List;

public class GroupFixedMsgResp extends BaseResp<List<GroupFixedMsgResp.Bean>> {

    public static class Bean implements Serializable {
        public String id;
        public int uid;
        public String groupid;
        public String groupName;
        public String text;
        public String createtime;
        public String dealtime;
        public int status;
        public String avatar;
    }
}
