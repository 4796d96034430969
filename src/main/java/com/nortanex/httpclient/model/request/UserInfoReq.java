/*
 * Loads a user's profile by uid. uid is added to the base parameters, and the reply is parsed as
 * UserInfoResp.
 */
package com.nortanex.httpclient.model.request;

import com.google.gson.reflect.TypeToken;
import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.BaseResp;
import com.nortanex.httpclient.model.TioMap;
import com.nortanex.httpclient.model.response.UserInfoResp;

import java.lang.reflect.Type;

/**
 * 用户资料
 */
public class UserInfoReq extends BaseReq<UserInfoResp> {
    private final String uid;

    /**
     * uid is a string here, unlike the long in UpdateUserInfoReq, and is sent as given.
     */
    public UserInfoReq(String uid) {
        this.uid = uid;
    }

    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<UserInfoResp>>() {
        }.getType();
    }

    @Override
    public TioMap<String, String> getParams() {
        return super.getParams()
                .append("uid", uid);
    }

    @Override
    public String getPath() {
        return "/mytio/user/info.tio_x";
    }
}
