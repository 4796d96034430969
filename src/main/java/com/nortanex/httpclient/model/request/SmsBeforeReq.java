/*
 * Request for the check made before an SMS is sent. The type and phone given to the constructor
 * are its only parameters, and the reply's data is read as a String.
 */
package com.nortanex.httpclient.model.request;

import com.google.gson.reflect.TypeToken;
import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.BaseResp;
import com.nortanex.httpclient.model.TioMap;

import java.lang.reflect.Type;

/**
 * 发送短信前的校验：手机号可用时服务端发出图形验证码
 */
public class SmsBeforeReq extends BaseReq<String> {
    private final String type;
    private final String phone;

    public SmsBeforeReq(String type, String phone) {
        this.type = type;
        this.phone = phone;
    }

    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<String>>() {
        }.getType();
    }

    @Override
    public TioMap<String, String> getParams() {
        // Starts from a fresh TioMap.getParamMap() instead of super.getParams(), so nothing the
        // base request would add is sent with this call.
        return TioMap.getParamMap()
                .append("type", type)
                .append("phone", phone);
    }

    @Override
    public String getPath() {
        return "/mytio/sms/beforeSend.tio_x";
    }
}
