/*
 * Schedules a timed message for a group. There is no constructor, so callers assign the four
 * public fields directly, and getParams reads them at call time onto the base parameters.
 */
package com.nortanex.httpclient.model.request;

import com.google.gson.reflect.TypeToken;
import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.BaseResp;
import com.nortanex.httpclient.model.TioMap;
import com.nortanex.httpclient.model.response.NoDataResp;

import java.lang.reflect.Type;

/**
 * 发送定时消息
 */
public class SendFixedMsgReq extends BaseReq<NoDataResp> {
    // 定时消息内容
    public String text;
    /**
     * Any field left unassigned is still appended, with a null value.
     */
    public String uid;
    // 这里请传组 ID
    public String groupid;
    // 发布时间
    public String dealtime;

    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<NoDataResp>>() {
        }.getType();
    }

    @Override
    public TioMap<String, String> getParams() {
        return super.getParams()
                .append("text", text)
                .append("uid", uid)
                .append("groupid", groupid)
                .append("dealtime", dealtime);
    }

    @Override
    public String getPath() {
        return "/mytio/group/saveTimedMsg.tio_x";
    }
}
