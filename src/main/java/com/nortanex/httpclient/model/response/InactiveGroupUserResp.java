/*
 * Wraps inactive or departed members as BaseResp data. Ids come as strings here, unlike the int
 * uids in the other member lists.
 */
package com.nortanex.httpclient.model.response;

import com.nortanex.httpclient.model.BaseResp;

import java.util.List;

/**
 * 不活跃或已退群的成员
 */
public class InactiveGroupUserResp extends BaseResp<List<InactiveGroupUserResp.DataBean>> {

    public static class DataBean {
        public String id;
        public String uid;
        public String groupavator;
        public String srcnick;
        public int grouprole;
        public String withdrawalTime;
    }
}
