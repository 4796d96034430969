/*
 * Logs in through WeChat by sending the authorization code alone. A fresh TioMap.getParamMap() is
 * used instead of super.getParams(), so base parameters are left out, and no data is expected
 * back.
 */
package com.nortanex.httpclient.model.request;

import com.google.gson.reflect.TypeToken;
import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.BaseResp;
import com.nortanex.httpclient.model.TioMap;

import java.lang.reflect.Type;

/**
 * 微信登录：服务端用授权码换取微信身份
 */
public class WxLoginReq extends BaseReq<Void> {
    private final String code;

    public WxLoginReq(String code) {
        this.code = code;
    }

    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<Void>>() {
        }.getType();
    }

    @Override
    public TioMap<String, String> getParams() {
        return TioMap.getParamMap().append("code", code);
    }

    @Override
    public String getPath() {
        return "/mytio/login/wx.tio_x";
    }
}
