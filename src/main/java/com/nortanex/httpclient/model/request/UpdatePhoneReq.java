/*
 * Sends the two SMS codes and the new phone in one call. It uses a fresh TioMap.getParamMap(), so
 * base parameters are not included, and the data is parsed as a String.
 */
package com.nortanex.httpclient.model.request;

import com.google.gson.reflect.TypeToken;
import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.BaseResp;
import com.nortanex.httpclient.model.TioMap;

import java.lang.reflect.Type;

/**
 * 换绑手机：当前手机号和新手机号的短信验证码
 */
public class UpdatePhoneReq extends BaseReq<String> {
    private final String oldCode;
    private final String phone;
    private final String code;

    /**
     * oldCode belongs to the current phone and code to the new phone. Swapping them would send
     * each code against the wrong number.
     */
    public UpdatePhoneReq(String oldCode, String phone, String code) {
        this.oldCode = oldCode;
        this.phone = phone;
        this.code = code;
    }

    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<String>>() {
        }.getType();
    }

    @Override
    public TioMap<String, String> getParams() {
        return TioMap.getParamMap()
                .append("oldCode", oldCode)
                .append("phone", phone)
                .append("code", code);
    }

    @Override
    public String getPath() {
        return "/mytio/user/updatePhone.tio_x";
    }
}
