/*
 * Applies a group role to several members of one group in a single call. uids holds a
 * comma-separated id list, and getParams sends it together with the group id and grouprole to the
 * multiplemanager endpoint. The reply is read as BaseResp<MultiplemanagerResp>.
 */
package com.nortanex.httpclient.model.request;

import com.google.gson.reflect.TypeToken;
import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.BaseResp;
import com.nortanex.httpclient.model.TioMap;
import com.nortanex.httpclient.model.response.MultiplemanagerResp;

import java.lang.reflect.Type;

/**
 * 多个群管理设置
 * 添加/去除管理员（ 成员设置可设置多个，逗号分隔）
 */
public class MultiplemanagerReq extends BaseReq<MultiplemanagerResp> {

    private final String groupid;
    private final String uids;
    private final String grouprole;

    public MultiplemanagerReq(String groupid, String uids, String grouprole) {
        this.groupid = groupid;
        // uids is one string such as "101,102,103". It is sent whole; nothing here splits, trims
        // or validates the ids.
        this.uids = uids;
        this.grouprole = grouprole;
    }

    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<MultiplemanagerResp>>() {
        }.getType();
    }

    @Override
    public TioMap<String, String> getParams() {
        // The map is built from TioMap.getParamMap() instead of super.getParams(), so nothing the
        // base implementation would add is part of this request.
        return TioMap.getParamMap()
                .append("groupid", groupid)
                .append("uids", uids)
                .append("grouprole", grouprole);
    }

    @Override
    public String getPath() {
        return "/mytio/group/multiplemanager.tio_x";
    }
}
