/*
 * Describes the server call that adds the user given by touid as a friend: its path, its
 * parameters and the reply type used to parse the answer.
 */
package com.nortanex.httpclient.model.request;

import com.google.gson.reflect.TypeToken;
import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.BaseResp;
import com.nortanex.httpclient.model.TioMap;
import com.nortanex.httpclient.model.response.AddFriendResp;

import java.lang.reflect.Type;

/**
 * 添加客服为好友，无需对方验证
 */
public class AddFriendReq extends BaseReq<AddFriendResp> {
    private final String touid;

    public AddFriendReq(String touid) {
        this.touid = touid;
    }

    @Override
    public Type getResponseType() {
        // An anonymous TypeToken subclass keeps BaseResp<AddFriendResp> available at run time,
        // which erasure would otherwise lose.
        return new TypeToken<BaseResp<AddFriendResp>>() {
        }.getType();
    }

    @Override
    public TioMap<String, String> getParams() {
        // Adds touid after whatever BaseReq's parameters hold.
        return super.getParams()
                .append("touid", touid);
    }

    @Override
    public String getPath() {
        return "/mytio/friend/addFriend.tio_x";
    }
}
