/*
 * Builds the call that disbands the group whose groupid the constructor takes; the reply is read
 * as a BaseResp carrying String data.
 */
package com.nortanex.httpclient.model.request;

import com.google.gson.reflect.TypeToken;
import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.BaseResp;
import com.nortanex.httpclient.model.TioMap;

import java.lang.reflect.Type;

/**
 * 解散群聊
 */
public class DisbandGroupReq extends BaseReq<String> {
    private final String groupid;

    public DisbandGroupReq(String groupid) {
        this.groupid = groupid;
    }

    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<String>>() {
        }.getType();
    }

    @Override
    public TioMap<String, String> getParams() {
        // Starts from the base class's parameters, so whatever BaseReq adds is sent along with
        // groupid.
        return super.getParams()
                .append("groupid", groupid);
    }

    @Override
    public String getPath() {
        return "/mytio/group/disband.tio_x";
    }
}
