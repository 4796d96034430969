/*
 * Describes the call that creates a group with the given name and the chosen friends, and parses
 * the reply as the new group's GroupInfoResp.Group.
 */
package com.nortanex.httpclient.model.request;

import com.google.gson.reflect.TypeToken;
import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.BaseResp;
import com.nortanex.httpclient.model.TioMap;
import com.nortanex.httpclient.model.response.GroupInfoResp;

import java.lang.reflect.Type;

/**
 * 创建群：所选好友的uid用","分割
 */
public class CreateGroupReq extends BaseReq<GroupInfoResp.Group> {
    private final String name;
    private final String uids;

    /**
     * uids arrives already joined, for example "12,34,56", and is sent without checking.
     */
    public CreateGroupReq(String name, String uids) {
        this.name = name;
        this.uids = uids;
    }

    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<GroupInfoResp.Group>>() {
        }.getType();
    }

    @Override
    public TioMap<String, String> getParams() {
        // Base parameters first, then name and uids.
        return super.getParams()
                .append("name", name)
                .append("uids", uids);
    }

    @Override
    public String getPath() {
        return "/mytio/group/create.tio_x";
    }
}
