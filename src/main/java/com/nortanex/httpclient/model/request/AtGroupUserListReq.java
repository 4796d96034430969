/*
 * Describes the call that searches a group's members who can be mentioned. It sends groupid and
 * searchkey after the base parameters and parses the reply as AtGroupUserListResp.
 */
package com.nortanex.httpclient.model.request;

import com.google.gson.reflect.TypeToken;
import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.BaseResp;
import com.nortanex.httpclient.model.TioMap;
import com.nortanex.httpclient.model.response.AtGroupUserListResp;

import java.lang.reflect.Type;

/**
 * 可@的群成员，按昵称搜索
 */
public class AtGroupUserListReq extends BaseReq<AtGroupUserListResp> {
    private final String groupid;
    private final String searchkey;

    /**
     * Values are sent as given; a null searchkey is still appended, since TioMap accepts null
     * values.
     */
    public AtGroupUserListReq(String groupid, String searchkey) {
        this.groupid = groupid;
        this.searchkey = searchkey;
    }

    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<AtGroupUserListResp>>() {
        }.getType();
    }

    @Override
    public TioMap<String, String> getParams() {
        // Parameters follow append order: the base ones, then groupid, then searchkey.
        return super.getParams()
                .append("groupid", groupid)
                .append("searchkey", searchkey);
    }

    @Override
    public String getPath() {
        return "/mytio/group/atGroupUserList.tio_x";
    }
}
