/*
 * Logs in with a phone number and the SMS code sent to it. Only phone and code are sent, and the
 * reply carries no data payload, which is typed as Void.
 */
package com.nortanex.httpclient.model.request;

import com.google.gson.reflect.TypeToken;
import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.BaseResp;
import com.nortanex.httpclient.model.TioMap;

import java.lang.reflect.Type;

/**
 * 短信验证码登录
 */
public class SmsLoginReq extends BaseReq<Void> {
    private final String phone;
    private final String code;

    public SmsLoginReq(String phone, String code) {
        this.phone = phone;
        this.code = code;
    }

    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<Void>>() {
        }.getType();
    }

    @Override
    public TioMap<String, String> getParams() {
        // A fresh map from TioMap.getParamMap() is used, so the base request's own parameters are
        // not part of the login call.
        return TioMap.getParamMap()
                .append("phone", phone)
                .append("code", code);
    }

    @Override
    public String getPath() {
        return "/mytio/login/sms.tio_x";
    }
}
