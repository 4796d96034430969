/*
 * Binds an email to a freshly registered account, identified by phone and SMS code rather than by
 * a session, and reads the reply as PhoneRegisterBindEmailResp.
 */
package com.nortanex.httpclient.model.request;

import com.google.gson.reflect.TypeToken;
import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.BaseResp;
import com.nortanex.httpclient.model.TioMap;
import com.nortanex.httpclient.model.response.PhoneRegisterBindEmailResp;

import java.lang.reflect.Type;

/**
 * 注册后绑定邮箱：以注册时的手机号和短信验证码认定账号
 */
public class RegisterBindEmailReq extends BaseReq<PhoneRegisterBindEmailResp> {
    private final String phone;
    private final String code;
    private final String email;

    public RegisterBindEmailReq(String phone, String code, String email) {
        this.phone = phone;
        this.code = code;
        this.email = email;
    }

    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<PhoneRegisterBindEmailResp>>() {
        }.getType();
    }

    @Override
    public TioMap<String, String> getParams() {
        // Builds a fresh map from TioMap.getParamMap() instead of super.getParams(), so nothing
        // BaseReq adds is sent; the three values identify the account themselves.
        return TioMap.getParamMap()
                .append("phone", phone)
                .append("code", code)
                .append("email", email);
    }

    @Override
    public String getPath() {
        return "/mytio/register/bindEmail.tio_x";
    }
}
