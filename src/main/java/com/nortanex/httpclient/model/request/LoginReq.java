/*
 * Builds the password login call: the constructor converts the password to the stored form unless
 * told it already is, and getParams sends loginname and pwd.
 */
package com.nortanex.httpclient.model.request;

import com.google.gson.reflect.TypeToken;
import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.BaseResp;
import com.nortanex.httpclient.model.TioMap;

import java.lang.reflect.Type;

import app.net.PasswordEncoder;

/**
 * 账号密码登录：成功后服务端的会话 cookie 即为登录状态
 */
public class LoginReq extends BaseReq<Void> {
    private final String loginname;
    private final String pwd;

    /**
     * The password is hashed as RegisterReq hashes it, so it matches what registering stored.
     */
    public LoginReq(String loginname, String password) {
        this(loginname, password, false);
    }

    /**
     * hashed: password is already the stored hash (a linked account's, handed over by the server).
     */
    public LoginReq(String loginname, String password, boolean hashed) {
        this.loginname = loginname;
        // Salts by wrapping the login name, e.g. loginname "u1" and password "pw" give
        // PasswordEncoder.encode("${u1}pw"); with hashed true the value is sent unchanged.
        this.pwd = hashed ? password : PasswordEncoder.encode("${" + loginname + "}" + password);
    }

    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<Void>>() {
        }.getType();
    }

    @Override
    public TioMap<String, String> getParams() {
        // Starts from TioMap.getParamMap() instead of super.getParams(), so nothing the base class
        // adds is included.
        return TioMap.getParamMap()
                .append("loginname", loginname)
                .append("pwd", pwd);
    }

    @Override
    public String getPath() {
        return "/mytio/login.tio_x";
    }
}
