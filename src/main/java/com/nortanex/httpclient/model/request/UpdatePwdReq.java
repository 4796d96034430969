/*
 * Changes the login password. The old and new passwords are encoded in the constructor, so the
 * object only ever holds and sends encoded values, next to the plain account and email.
 */
package com.nortanex.httpclient.model.request;

import com.google.gson.reflect.TypeToken;
import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.BaseResp;
import com.nortanex.httpclient.model.TioMap;

import java.lang.reflect.Type;

import app.net.PasswordEncoder;

/**
 * 修改登录密码
 */
public class UpdatePwdReq extends BaseReq<Void> {
    private final String initPwd;
    private final String newPwd;
    private final String account;
    private final String email;

    public UpdatePwdReq(String initPwd, String newPwd, String account, String email) {
        // Encoded like RegisterReq, with the account in place of the login name.
        this.initPwd = PasswordEncoder.encode("${" + account + "}" + initPwd);
        // Example: account "u1" and new password "p" become PasswordEncoder.encode("${u1}p"). A
        // null account is concatenated as the text "null" rather than throwing.
        this.newPwd = PasswordEncoder.encode("${" + account + "}" + newPwd);
        this.account = account;
        this.email = email;
    }

    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<Void>>() {
        }.getType();
    }

    @Override
    public TioMap<String, String> getParams() {
        return super.getParams()
                .append("initPwd", initPwd)
                .append("newPwd", newPwd)
                .append("account", account)
                .append("email", email);
    }

    @Override
    public String getPath() {
        return "/mytio/user/updatePwd.tio_x";
    }
}
