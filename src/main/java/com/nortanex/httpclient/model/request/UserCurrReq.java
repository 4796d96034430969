/*
 * Fetches the current user's profile. It overrides only the path and response type, so the base
 * parameters are sent as they are and the data is parsed as UserCurrResp.
 */
package com.nortanex.httpclient.model.request;

import com.google.gson.reflect.TypeToken;
import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.BaseResp;
import com.nortanex.httpclient.model.response.UserCurrResp;

import java.lang.reflect.Type;

/**
 * 获取当前用户信息
 */
public class UserCurrReq extends BaseReq<UserCurrResp> {
    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<UserCurrResp>>() {
        }.getType();
    }

    @Override
    public String getPath() {
        return "/mytio/user/curr.tio_x";
    }
}
