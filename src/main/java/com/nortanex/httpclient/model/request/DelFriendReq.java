/*
 * Builds the call that deletes one friend: the constructor fixes the target uid, and getParams
 * appends it as touid to the base parameters.
 */
package com.nortanex.httpclient.model.request;

import com.google.gson.reflect.TypeToken;
import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.BaseResp;
import com.nortanex.httpclient.model.TioMap;

import java.lang.reflect.Type;

/**
 * 删除好友
 */
public class DelFriendReq extends BaseReq<Object> {
    private final String touid;

    public DelFriendReq(String touid) {
        this.touid = touid;
    }

    @Override
    public Type getResponseType() {
        // The anonymous subclass keeps BaseResp<Object> intact despite erasure, so Gson reads the
        // data field untyped.
        return new TypeToken<BaseResp<Object>>() {
        }.getType();
    }

    @Override
    public TioMap<String, String> getParams() {
        return super.getParams()
                .append("touid", touid);
    }

    @Override
    public String getPath() {
        return "/mytio/friend/delFriend.tio_x";
    }
}
