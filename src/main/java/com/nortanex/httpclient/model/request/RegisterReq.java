/*
 * Registers an account from a login name, nickname and password, without a verification code. The
 * password is encoded in the constructor and the agreement flag defaults to "on". getParams sends
 * four fields from a fresh parameter map to the first register endpoint and expects
 * BaseResp<RegisterResp>.
 */
package com.nortanex.httpclient.model.request;

import com.google.gson.reflect.TypeToken;
import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.BaseResp;
import com.nortanex.httpclient.model.TioMap;
import com.nortanex.httpclient.model.response.RegisterResp;

import java.lang.reflect.Type;

import app.net.PasswordEncoder;

/**
 * 账号注册方式
 */
public class RegisterReq extends BaseReq<RegisterResp> {
    // 登录名
    private String loginname;
    // 用户昵称
    private String nick;
    // 登录密码
    private String pwd;
    /**
     * Set to "on" by the three-argument constructor; any other string passed to the four-argument
     * one is sent unchanged.
     */
    private String agreement;

    public RegisterReq(String loginname, String nick, String password) {
        this(loginname, nick, password, "on");
    }

    public RegisterReq(String loginname, String nick, String password, String agreement) {
        this.loginname = loginname;
        this.nick = nick;
        // Builds the encoder input the same way PhoneRegisterReq does. For example, loginname
        // "bob" with password "secret" becomes "${bob}secret" before encoding.
        this.pwd = PasswordEncoder.encode("${" + loginname + "}" + password);
        this.agreement = agreement;
    }

    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<RegisterResp>>() {
        }.getType();
    }

    @Override
    public TioMap<String, String> getParams() {
        // The map is not taken from super.getParams(), so whatever the base implementation would
        // add is left out.
        return TioMap.getParamMap()
                .append("loginname", loginname)
                .append("nick", nick)
                .append("pwd", pwd)
                .append("agreement", agreement);
    }

    @Override
    public String getPath() {
        return "/mytio/register/1.tio_x";
    }
}
