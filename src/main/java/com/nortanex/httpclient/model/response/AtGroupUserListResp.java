/*
 * A list of group members who can be mentioned. Each entry carries nick, remarkname and srcnick as
 * separate fields.
 */
package com.nortanex.httpclient.model.response;

import java.util.ArrayList;

/**
 * 可@的群成员
 */
public class AtGroupUserListResp extends ArrayList<AtGroupUserListResp.List> {

    public static class List {
        public int uid;
        public String nick;
        public String avatar;
        public String remarkname;
        public String srcnick;
    }
}
