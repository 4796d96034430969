/*
 * Describes the call that lists the friends who can be invited into the group given by groupid,
 * with the reply parsed as ApplyGroupFdListResp.
 */
package com.nortanex.httpclient.model.request;

import com.google.gson.reflect.TypeToken;
import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.BaseResp;
import com.nortanex.httpclient.model.TioMap;
import com.nortanex.httpclient.model.response.ApplyGroupFdListResp;

import java.lang.reflect.Type;

/**
 * 可邀请入群的好友
 */
public class ApplyGroupFdListReq extends BaseReq<ApplyGroupFdListResp> {
    private final String groupid;

    public ApplyGroupFdListReq(String groupid) {
        this.groupid = groupid;
    }

    @Override
    public Type getResponseType() {
        // The anonymous TypeToken subclass captures BaseResp<ApplyGroupFdListResp> for the parser,
        // since erasure would drop the type argument.
        return new TypeToken<BaseResp<ApplyGroupFdListResp>>() {
        }.getType();
    }

    @Override
    public TioMap<String, String> getParams() {
        // The base parameters come first, then groupid.
        return super.getParams()
                .append("groupid", groupid);
    }

    @Override
    public String getPath() {
        return "/mytio/chat/applyGroupFdList.tio_x";
    }
}
