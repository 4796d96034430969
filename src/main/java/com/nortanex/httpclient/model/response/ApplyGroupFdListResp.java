/*
 * A list of invitable friends. Because the class is itself an ArrayList, it is read straight from
 * a JSON array.
 */
package com.nortanex.httpclient.model.response;

import java.util.ArrayList;

/**
 * 可邀请入群的好友
 */
public class ApplyGroupFdListResp extends ArrayList<ApplyGroupFdListResp.Friend> {

    public static class Friend {
        public int uid;
        public String avatar;
        public String nick;
        public String remarkname;
    }
}
