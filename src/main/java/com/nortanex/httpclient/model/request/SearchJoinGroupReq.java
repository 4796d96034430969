/*
 * Adds one or more users to a single group. The constructor takes a comma-separated id list and
 * the target group id. getParams sends them with two fixed values from a fresh parameter map and
 * expects a String payload in BaseResp.
 */
package com.nortanex.httpclient.model.request;

import com.google.gson.reflect.TypeToken;
import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.BaseResp;
import com.nortanex.httpclient.model.TioMap;

import java.lang.reflect.Type;

/**
 * 搜索添加群组
 * <p>
 * 添加用户到单个群接口
 */
public class SearchJoinGroupReq extends BaseReq<String> {
    // 拉的人员id集合用","分割
    private final String uids;
    // 添加到的群id
    private final String groupid;

    public SearchJoinGroupReq(String uids, String groupid) {
        this.uids = uids;
        this.groupid = groupid;
    }

    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<String>>() {
        }.getType();
    }

    @Override
    public TioMap<String, String> getParams() {
        // Because the map comes from TioMap.getParamMap() rather than super.getParams(), these
        // four keys are all the class supplies. groupEntryType and leaderAgree are constants that
        // callers cannot change.
        return TioMap.getParamMap()
                .append("uids", uids)
                .append("groupid", groupid)
                .append("groupEntryType", "2")// 群成员入群方式
                .append("leaderAgree", "1");// 群主是否同意
    }

    @Override
    public String getPath() {
        return "/mytio/chat/searchJoinGroup.tio_x";
    }
}
