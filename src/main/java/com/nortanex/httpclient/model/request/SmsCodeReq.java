/*
 * Asks the server to send an SMS code for a phone. The three constructor values are the only
 * parameters, and the reply's data is parsed as a String.
 */
package com.nortanex.httpclient.model.request;

import com.google.gson.reflect.TypeToken;
import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.BaseResp;
import com.nortanex.httpclient.model.TioMap;

import java.lang.reflect.Type;

/**
 * 发送短信验证码。type：1 注册，2 登录，3 关联账号，4 找回密码，5 绑定手机
 */
public class SmsCodeReq extends BaseReq<String> {
    private final String type;
    private final String phone;
    private final String captcha;

    /**
     * captcha: the answer to the captcha that SmsBeforeReq had issued for this phone, or "" when
     * none was issued.
     */
    public SmsCodeReq(String type, String phone, String captcha) {
        this.type = type;
        this.phone = phone;
        this.captcha = captcha;
    }

    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<String>>() {
        }.getType();
    }

    @Override
    public TioMap<String, String> getParams() {
        // Built from TioMap.getParamMap(), not super.getParams(), so the base request's parameters
        // are left out. The values are appended in constructor order and passed through unchanged.
        return TioMap.getParamMap()
                .append("type", type)
                .append("phone", phone)
                .append("captcha", captcha);
    }

    @Override
    public String getPath() {
        return "/mytio/sms/send.tio_x";
    }
}
