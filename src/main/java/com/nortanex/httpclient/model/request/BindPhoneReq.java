/*
 * Describes the call that binds a phone number with its verification code and sets the password,
 * with the reply parsed as BaseResp<String>.
 */
package com.nortanex.httpclient.model.request;

import com.google.gson.reflect.TypeToken;
import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.BaseResp;
import com.nortanex.httpclient.model.TioMap;

import java.lang.reflect.Type;

import app.net.PasswordEncoder;

/**
 * 绑定手机号并设置密码：手机号成为登录名
 */
public class BindPhoneReq extends BaseReq<String> {
    private final String phone;
    private final String code;
    private final String pwd;

    public BindPhoneReq(String phone, String code, String password) {
        this.phone = phone;
        this.code = code;
        // The password is not kept as typed: phone "123" and password "abc" give the input
        // "${123}abc", and PasswordEncoder.encode turns that into the pwd that is sent.
        this.pwd = PasswordEncoder.encode("${" + phone + "}" + password);
    }

    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<String>>() {
        }.getType();
    }

    @Override
    public TioMap<String, String> getParams() {
        // Starts from an empty map rather than super.getParams, so only phone, code and pwd are
        // sent.
        return TioMap.getParamMap()
                .append("phone", phone)
                .append("code", code)
                .append("pwd", pwd);
    }

    @Override
    public String getPath() {
        return "/mytio/user/bindPhone.tio_x";
    }
}
