/*
 * Sets or clears do-not-disturb for the conversation with touid; create fills both fields, and
 * getParams appends them after the base parameters.
 */
package com.nortanex.httpclient.model.request;

import com.google.gson.reflect.TypeToken;
import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.BaseResp;
import com.nortanex.httpclient.model.TioMap;

import java.lang.reflect.Type;

/**
 * 设置消息免打扰
 */
public class MsgFreeFlagReq extends BaseReq<Object> {
    private String touid;
    // 1 免打扰，2 取消
    private String msgfreeflag;

    /**
     * The only setter of the fields; an instance made with the implicit no-argument constructor
     * keeps both null.
     */
    public static MsgFreeFlagReq create(String touid, String msgfreeflag) {
        MsgFreeFlagReq req = new MsgFreeFlagReq();
        req.touid = touid;
        req.msgfreeflag = msgfreeflag;
        return req;
    }

    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<Object>>() {
        }.getType();
    }

    @Override
    public TioMap<String, String> getParams() {
        return super.getParams()
                .append("touid", touid)
                .append("msgfreeflag", msgfreeflag);
    }

    @Override
    public String getPath() {
        // Posted under the chat namespace, unlike GroupMsgFreeReq's group path.
        return "/mytio/chat/msgFreeFlag.tio_x";
    }
}
