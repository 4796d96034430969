/*
 * Asks whether a given uid belongs to a group; both ids go out on top of the base parameters and
 * the answer is read as FindGroupUserResp.
 */
package com.nortanex.httpclient.model.request;

import com.google.gson.reflect.TypeToken;
import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.BaseResp;
import com.nortanex.httpclient.model.TioMap;
import com.nortanex.httpclient.model.response.FindGroupUserResp;

import java.lang.reflect.Type;

/**
 * 查询用户是否群成员
 */
public class FindGroupUserReq extends BaseReq<FindGroupUserResp> {
    private final String groupid;
    private final String uid;

    public FindGroupUserReq(String groupid, String uid) {
        this.groupid = groupid;
        this.uid = uid;
    }

    @Override
    public Type getResponseType() {
        // The anonymous subclass captures BaseResp<FindGroupUserResp> at runtime, which a plain
        // class literal cannot express under erasure.
        return new TypeToken<BaseResp<FindGroupUserResp>>() {
        }.getType();
    }

    @Override
    public TioMap<String, String> getParams() {
        return super.getParams()
                .append("groupid", groupid)
                .append("uid", uid);
    }

    @Override
    public String getPath() {
        return "/mytio/group/findGroupUser.tio_x";
    }
}
