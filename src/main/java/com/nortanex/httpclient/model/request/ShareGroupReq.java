/*
 * Builds the request for a group's public information. getParams adds groupid on top of the base
 * request's parameters, and getResponseType tells the caller to parse the reply's data as
 * ShareGroupResp.
 */
package com.nortanex.httpclient.model.request;

import com.google.gson.reflect.TypeToken;
import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.BaseResp;
import com.nortanex.httpclient.model.TioMap;
import com.nortanex.httpclient.model.response.ShareGroupResp;

import java.lang.reflect.Type;

/**
 * 群的公开信息
 */
public class ShareGroupReq extends BaseReq<ShareGroupResp> {
    private final String groupid;

    public ShareGroupReq(String groupid) {
        this.groupid = groupid;
    }

    @Override
    public Type getResponseType() {
        // The anonymous TypeToken subclass keeps the generic argument, so Gson gets the full
        // BaseResp<ShareGroupResp> type despite erasure.
        return new TypeToken<BaseResp<ShareGroupResp>>() {
        }.getType();
    }

    @Override
    public TioMap<String, String> getParams() {
        return super.getParams()
                .append("groupid", groupid);
    }

    @Override
    public String getPath() {
        return "/mytio/group/shareGroupInfo.tio_x";
    }
}
