/*
 * Resets a password using a phone number and SMS code; the constructor hashes the new password and
 * getParams sends phone, code and the hash on a fresh map.
 */
package com.nortanex.httpclient.model.request;

import com.google.gson.reflect.TypeToken;
import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.BaseResp;
import com.nortanex.httpclient.model.TioMap;

import java.lang.reflect.Type;

import app.net.PasswordEncoder;

/**
 * 通过手机短信验证码重置密码
 */
public class ResetPwdReq extends BaseReq<String> {
    private final String phone;
    private final String code;
    private final String pwd;

    /**
     * The phone is the account's login name, so the password is hashed as RegisterReq hashes it
     * with the phone in that place.
     */
    public ResetPwdReq(String phone, String code, String password) {
        this.phone = phone;
        this.code = code;
        // For phone "123" and password "pw" this encodes "${123}pw"; LoginReq must build the same
        // string for the new password to log in.
        this.pwd = PasswordEncoder.encode("${" + phone + "}" + password);
    }

    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<String>>() {
        }.getType();
    }

    @Override
    public TioMap<String, String> getParams() {
        // Does not call super.getParams(), so nothing BaseReq adds is included.
        return TioMap.getParamMap()
                .append("phone", phone)
                .append("code", code)
                .append("pwd", pwd);
    }

    @Override
    public String getPath() {
        return "/mytio/user/resetPwd.tio_x";
    }
}
