/*
 * Fetches one page of group members who have been inactive for a number of days, read back as
 * InactiveGroupUserResp, by appending groupid, pageNumber and days to the base parameters.
 */
package com.nortanex.httpclient.model.request;

import com.google.gson.reflect.TypeToken;
import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.BaseResp;
import com.nortanex.httpclient.model.TioMap;
import com.nortanex.httpclient.model.response.InactiveGroupUserResp;

import java.lang.reflect.Type;

/**
 * 一页不活跃的群成员：days 为 3、7 或 30 天
 */
public class InactiveGroupUserReq extends BaseReq<InactiveGroupUserResp> {
    private final String groupid;
    /**
     * Page index as text, not parsed here.
     */
    private final String pageNumber;
    /**
     * Sent as text and not checked here, so a value outside the three listed in the class comment
     * still reaches the server.
     */
    private final String days;

    public InactiveGroupUserReq(String groupid, String pageNumber, String days) {
        this.groupid = groupid;
        this.pageNumber = pageNumber;
        this.days = days;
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
                .append("days", days);
    }

    @Override
    public String getPath() {
        return "/mytio/group/inactiveUsers.tio_x";
    }
}
