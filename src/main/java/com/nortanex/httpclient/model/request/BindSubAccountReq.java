/*
 * Binds a sub-account by posting phone, code, an int type and id, with the result parsed as
 * BindSubAccountResp. The fields are public and mutable, and the map is rebuilt on each getParams
 * call, so any change made after construction is what gets sent.
 */
package com.nortanex.httpclient.model.request;

import com.google.gson.reflect.TypeToken;
import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.BaseResp;
import com.nortanex.httpclient.model.TioMap;
import com.nortanex.httpclient.model.response.BindSubAccountResp;

import java.lang.reflect.Type;

/**
 * 绑定子账号
 */
public class BindSubAccountReq extends BaseReq<BindSubAccountResp> {
    public String phone;
    public String code;
    public int type;
    public String id;


    public BindSubAccountReq(String phone, String code, int type, String id) {
        this.id = id;
        this.phone = phone;
        this.code = code;
        this.type = type;
    }

    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<BindSubAccountResp>>() {
        }.getType();
    }

    @Override
    public TioMap<String, String> getParams() {
        // Starts from TioMap.getParamMap() and sends type as decimal text, e.g. 1 becomes "1".
        return TioMap.getParamMap()
                .append("id", id)
                .append("phone", phone)
                .append("code", code)
                .append("type", String.valueOf(type));
    }

    @Override
    public String getPath() {
        return "/mytio/user/bindSubAccount.tio_x";
    }
}
