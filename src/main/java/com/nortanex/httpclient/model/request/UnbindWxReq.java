/*
 * Unbinds a WeChat account. It sends a caller-supplied type alongside the base parameters and
 * parses the reply's data as UnbindWxResp.
 */
package com.nortanex.httpclient.model.request;

import com.google.gson.reflect.TypeToken;
import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.BaseResp;
import com.nortanex.httpclient.model.TioMap;
import com.nortanex.httpclient.model.response.UnbindWxResp;

import java.lang.reflect.Type;

/**
 * 解绑微信
 */
public class UnbindWxReq extends BaseReq<UnbindWxResp> {
    private final String type;

    /**
     * type is passed through as given. This class does no checking, so the caller must supply a
     * value the endpoint accepts.
     */
    public UnbindWxReq(String type) {
        this.type = type;
    }

    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<UnbindWxResp>>() {
        }.getType();
    }

    @Override
    public TioMap<String, String> getParams() {
        return super.getParams()
                .append("type", type);
    }

    @Override
    public String getPath() {
        return "/mytio/user/unbind/wx.tio_x";
    }
}
