/*
 * Fetches one page of members who left a group, read back as InactiveGroupUserResp, the same shape
 * the inactive-member list uses; groupid, pageNumber and type are appended to the base parameters.
 */
package com.nortanex.httpclient.model.request;

import com.google.gson.reflect.TypeToken;
import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.BaseResp;
import com.nortanex.httpclient.model.TioMap;
import com.nortanex.httpclient.model.response.InactiveGroupUserResp;

import java.lang.reflect.Type;

/**
 * 一页退群的成员：type 2 主动退群，3 被移出群
 */
public class LeaveGroupUserReq extends BaseReq<InactiveGroupUserResp> {
    private final String groupid;
    /**
     * Page index as text, not parsed here.
     */
    private final String pageNumber;
    /**
     * Passed through as text; values other than the two in the class comment are not rejected
     * here.
     */
    private final String type;

    public LeaveGroupUserReq(String groupid, String pageNumber, String type) {
        this.groupid = groupid;
        this.pageNumber = pageNumber;
        this.type = type;
    }

    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<InactiveGroupUserResp>>() {
        }.getType();
    }

    @Override
    public TioMap<String, String> getParams() {
        return super.getParams()
                .append("groupid", groupid)
                .append("pageNumber", pageNumber)
                .append("type", type);
    }

    @Override
    public String getPath() {
        return "/mytio/group/leaveUsers.tio_x";
    }
}
