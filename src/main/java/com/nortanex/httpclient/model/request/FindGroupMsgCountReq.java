/*
 * Asks which days in a time window have messages in one group, read back as a
 * FindGroupMsgCountResp; the constructor fixes the group and both bounds.
 */
package com.nortanex.httpclient.model.request;

import com.google.gson.reflect.TypeToken;
import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.BaseResp;
import com.nortanex.httpclient.model.TioMap;
import com.nortanex.httpclient.model.response.FindGroupMsgCountResp;

import java.lang.reflect.Type;

/**
 * 群在一段时间内有消息的日期：时间为 "y-M-d H:m:s"
 */
public class FindGroupMsgCountReq extends BaseReq<FindGroupMsgCountResp> {
    private final String groupid;
    /**
     * Both bounds are sent as given, without parsing, so the caller must format them in the
     * pattern the class comment states.
     */
    private final String startTime;
    private final String endTime;

    public FindGroupMsgCountReq(String groupid, String startTime, String endTime) {
        this.groupid = groupid;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<FindGroupMsgCountResp>>() {
        }.getType();
    }

    @Override
    public TioMap<String, String> getParams() {
        // startTime and endTime go out under those names after groupid and the base parameters.
        return super.getParams()
                .append("groupid", groupid)
                .append("startTime", startTime)
                .append("endTime", endTime);
    }

    @Override
    public String getPath() {
        return "/mytio/chat/findGroupMsgCount.tio_x";
    }
}
