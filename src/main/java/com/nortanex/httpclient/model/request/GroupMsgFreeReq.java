/*
 * Turns do-not-disturb on or off for one group's messages, sending groupid and the flag after the
 * base parameters; the reply data is read untyped.
 */
package com.nortanex.httpclient.model.request;

import com.google.gson.reflect.TypeToken;
import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.BaseResp;
import com.nortanex.httpclient.model.TioMap;

import java.lang.reflect.Type;

/**
 * 群消息免打扰：1 开启，2 关闭
 */
public class GroupMsgFreeReq extends BaseReq<Object> {
    private final String groupid;
    /**
     * Sent as given; any value other than the two in the class comment is not rejected here.
     */
    private final String msgfreeflag;

    public GroupMsgFreeReq(String groupid, String msgfreeflag) {
        this.groupid = groupid;
        this.msgfreeflag = msgfreeflag;
    }

    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<Object>>() {
        }.getType();
    }

    @Override
    public TioMap<String, String> getParams() {
        return super.getParams()
                .append("groupid", groupid)
                .append("msgfreeflag", msgfreeflag);
    }

    @Override
    public String getPath() {
        return "/mytio/group/msgFree.tio_x";
    }
}
