/*
 * Fetches user info for a login name, together with a boolean iflogin flag. The result is parsed
 * as UserCurrResp.
 */
package com.nortanex.httpclient.model.request;

import com.google.gson.reflect.TypeToken;
import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.BaseResp;
import com.nortanex.httpclient.model.TioMap;
import com.nortanex.httpclient.model.response.UserCurrResp;

import java.lang.reflect.Type;

/**
 * 按登录名获取用户信息
 */
public class CurrForReq extends BaseReq<UserCurrResp> {
    public String loginname;
    public boolean iflogin;

    public CurrForReq(String loginname, boolean iflogin) {
        this.loginname = loginname;
        this.iflogin = iflogin;
    }

    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<UserCurrResp>>() {
        }.getType();
    }

    @Override
    public TioMap<String, String> getParams() {
        // Starts from TioMap.getParamMap() rather than super.getParams(); BaseReq returns the same
        // call.
        return TioMap.getParamMap()
                .append("loginname", loginname)
                .append("iflogin", iflogin ? "true" : "false");
    }

    @Override
    public String getPath() {
        return "/mytio/user/currForAndriod.tio_x";
    }
}
