/*
 * Builds the call that restores a deleted friend, sending both the acting uid and the target touid
 * on top of the base parameters.
 */
package com.nortanex.httpclient.model.request;

import com.google.gson.reflect.TypeToken;
import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.BaseResp;
import com.nortanex.httpclient.model.TioMap;

import java.lang.reflect.Type;

/**
 * 找回已删除的好友
 */
public class FindFriendReq extends BaseReq<BaseResp<Object>> {
    private final String uid;
    private final String touid;

    public FindFriendReq(String uid, String touid) {
        this.uid = uid;
        this.touid = touid;
    }

    @Override
    public Type getResponseType() {
        // The data field is typed as a nested BaseResp<Object>, so callers unwrap two envelopes to
        // reach it.
        return new TypeToken<BaseResp<BaseResp<Object>>>() {
        }.getType();
    }

    @Override
    public TioMap<String, String> getParams() {
        return super.getParams()
                .append("uid", uid)
                .append("touid", touid);
    }

    @Override
    public String getPath() {
        return "/mytio/friend/findFriend.tio_x";
    }
}
