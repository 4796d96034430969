/*
 * Asks whether touid is a friend, sending it after the base parameters; the answer arrives as an
 * Integer data value rather than a boolean.
 */
package com.nortanex.httpclient.model.request;

import com.google.gson.reflect.TypeToken;
import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.BaseResp;
import com.nortanex.httpclient.model.TioMap;

import java.lang.reflect.Type;

/**
 * 查询是否好友
 */
public class IsFriendReq extends BaseReq<Integer> {
    private final String touid;

    public IsFriendReq(String touid) {
        this.touid = touid;
    }

    @Override
    public Type getResponseType() {
        // Integer, not int, so a missing data field decodes to null and callers must check before
        // unboxing.
        return new TypeToken<BaseResp<Integer>>() {
        }.getType();
    }

    @Override
    public TioMap<String, String> getParams() {
        return super.getParams()
                .append("touid", touid);
    }

    @Override
    public String getPath() {
        return "/mytio/friend/isFriend.tio_x";
    }
}
