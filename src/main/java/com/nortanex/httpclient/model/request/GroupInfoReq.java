/*
 * Fetches one group's details as GroupInfoResp, sending userflag and groupid after the base
 * parameters.
 */
package com.nortanex.httpclient.model.request;

import com.google.gson.reflect.TypeToken;
import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.BaseResp;
import com.nortanex.httpclient.model.TioMap;
import com.nortanex.httpclient.model.response.GroupInfoResp;

import java.lang.reflect.Type;

/**
 * 获取群信息
 */
public class GroupInfoReq extends BaseReq<GroupInfoResp> {
    // "1" 同时返回自己的群成员信息
    private final String userflag;
    private final String groupid;

    /**
     * Note the argument order: userflag comes first, then groupid, so swapping them sends each
     * value under the other key.
     */
    public GroupInfoReq(String userflag, String groupid) {
        this.userflag = userflag;
        this.groupid = groupid;
    }

    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<GroupInfoResp>>() {
        }.getType();
    }

    @Override
    public TioMap<String, String> getParams() {
        // userflag is appended before groupid, following the constructor's order.
        return super.getParams()
                .append("userflag", userflag)
                .append("groupid", groupid);
    }

    @Override
    public String getPath() {
        return "/mytio/group/info.tio_x";
    }
}
