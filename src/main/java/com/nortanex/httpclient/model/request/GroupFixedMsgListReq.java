/*
 * Fetches one page of a group's scheduled messages, read back as GroupFixedMsgResp, by sending
 * groupid and pageNumber after the base parameters.
 */
package com.nortanex.httpclient.model.request;

import com.google.gson.reflect.TypeToken;
import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.BaseResp;
import com.nortanex.httpclient.model.TioMap;
import com.nortanex.httpclient.model.response.GroupFixedMsgResp;

import java.lang.reflect.Type;

/**
 * 群的定时消息，按发送时间排序
 */
public class GroupFixedMsgListReq extends BaseReq<GroupFixedMsgResp> {
    private final String groupid;
    /**
     * Page index as text, e.g. "1"; no parsing or range check is done here.
     */
    private final String pageNumber;

    public GroupFixedMsgListReq(String groupid, String pageNumber) {
        this.groupid = groupid;
        this.pageNumber = pageNumber;
    }

    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<GroupFixedMsgResp>>() {
        }.getType();
    }

    @Override
    public TioMap<String, String> getParams() {
        // groupid precedes pageNumber; both are the constructor's values unchanged.
        return super.getParams()
                .append("groupid", groupid)
                .append("pageNumber", pageNumber);
    }

    @Override
    public String getPath() {
        return "/mytio/group/timedMsgList.tio_x";
    }
}
