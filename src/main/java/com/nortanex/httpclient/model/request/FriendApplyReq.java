/*
 * Sends a friend request to touid carrying a greeting text, adding both to the base parameters;
 * the reply is read as FriendApplyResp.
 */
package com.nortanex.httpclient.model.request;

import com.google.gson.reflect.TypeToken;
import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.BaseResp;
import com.nortanex.httpclient.model.TioMap;
import com.nortanex.httpclient.model.response.FriendApplyResp;

import java.lang.reflect.Type;

/**
 * 申请加好友，对方无需验证时直接成为好友
 */
public class FriendApplyReq extends BaseReq<FriendApplyResp> {
    private final String touid;
    /**
     * The greeting shown with the request; sent as given, with no length or empty check here.
     */
    private final String greet;

    public FriendApplyReq(String touid, String greet) {
        this.touid = touid;
        this.greet = greet;
    }

    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<FriendApplyResp>>() {
        }.getType();
    }

    @Override
    public TioMap<String, String> getParams() {
        return super.getParams()
                .append("touid", touid)
                .append("greet", greet);
    }

    @Override
    public String getPath() {
        return "/mytio/friend/apply.tio_x";
    }
}
