/*
 * Fetches the deleted-friend list using only the base parameters, with the result parsed as
 * FindFriendListResp.
 */
package com.nortanex.httpclient.model.request;

import com.google.gson.reflect.TypeToken;
import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.BaseResp;
import com.nortanex.httpclient.model.TioMap;
import com.nortanex.httpclient.model.response.FindFriendListResp;

import java.lang.reflect.Type;

/**
 * 获取已删除好友列表
 */
public class FindFriendListReq extends BaseReq<FindFriendListResp> {
    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<FindFriendListResp>>() {
        }.getType();
    }

    @Override
    public TioMap<String, String> getParams() {
        // Returns the base map unchanged, so any filter for this list would have to be appended
        // here.
        return super.getParams();
    }

    @Override
    public String getPath() {
        return "/mytio/friend/deletedFriendList.tio_x";
    }
}
