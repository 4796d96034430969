/*
 * Registers an account with a verification code. The constructor stores the login name, nickname,
 * code and agreement flag, and replaces the raw password with an encoded form at once, so the
 * plain password is never held in a field. getParams sends these five fields from a fresh
 * parameter map, and the reply is BaseResp<PhoneRegisterResp>.
 */
package com.nortanex.httpclient.model.request;

import com.google.gson.reflect.TypeToken;
import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.BaseResp;
import com.nortanex.httpclient.model.TioMap;
import com.nortanex.httpclient.model.response.PhoneRegisterResp;

import java.lang.reflect.Type;

import app.net.PasswordEncoder;

public class PhoneRegisterReq extends BaseReq<PhoneRegisterResp> {
    // 登录名
    private final String loginname;
    // 用户昵称
    private final String nick;
    // 登录密码
    private final String pwd;
    // 是否同意用户协议 传 'on' 代表同意
    private final String agreement;
    // 验证码
    private final String code;

    public PhoneRegisterReq(String loginname, String nick, String password, String code) {
        // The four-argument form supplies "on" as the agreement value.
        this(loginname, nick, password, "on", code);
    }

    public PhoneRegisterReq(String loginname, String nick, String password, String agreement, String code) {
        this.loginname = loginname;
        this.nick = nick;
        // The login name is wrapped as "${name}" and placed before the password ahead of encoding.
        // For example, loginname "alice" with password "pw" gives the encoder input "${alice}pw".
        this.pwd = PasswordEncoder.encode("${" + loginname + "}" + password);
        this.agreement = agreement;
        this.code = code;
    }

    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<PhoneRegisterResp>>() {
        }.getType();
    }

    @Override
    public TioMap<String, String> getParams() {
        // The map starts from TioMap.getParamMap() rather than super.getParams(), so only these
        // five keys come from this class.
        return TioMap.getParamMap()
                .append("loginname", loginname)
                .append("nick", nick)
                .append("pwd", pwd)
                .append("code", code)
                .append("agreement", agreement);
    }

    @Override
    public String getPath() {
        return "/mytio/register/2.tio_x";
    }
}
