/*
 * Hands ownership of a group to another member. groupid and otheruid are added to the base
 * parameters, and the endpoint replies with String data.
 */
package com.nortanex.httpclient.model.request;

import com.google.gson.reflect.TypeToken;
import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.BaseResp;
import com.nortanex.httpclient.model.TioMap;

import java.lang.reflect.Type;

/**
 * 转让群主
 */
public class TransferGroupReq extends BaseReq<String> {
    private final String groupid;
    private final String otheruid;

    /**
     * otheruid names the member who becomes the new owner. Both ids are kept as strings and sent
     * as given.
     */
    public TransferGroupReq(String groupid, String otheruid) {
        this.groupid = groupid;
        this.otheruid = otheruid;
    }

    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<String>>() {
        }.getType();
    }

    @Override
    public TioMap<String, String> getParams() {
        return super.getParams()
                .append("groupid", groupid)
                .append("otheruid", otheruid);
    }

    @Override
    public String getPath() {
        return "/mytio/chat/changeOwner.tio_x";
    }
}
