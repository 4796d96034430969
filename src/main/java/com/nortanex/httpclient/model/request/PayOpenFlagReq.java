/*
 * Asks whether the current user has payments enabled; it sends only the inherited parameters and
 * reads the answer as PayOpenFlagResp from the pay endpoint.
 */
package com.nortanex.httpclient.model.request;

import com.google.gson.reflect.TypeToken;
import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.BaseResp;
import com.nortanex.httpclient.model.response.PayOpenFlagResp;

import java.lang.reflect.Type;

/**
 * 查询当前用户是否开通支付
 */
public class PayOpenFlagReq extends BaseReq<PayOpenFlagResp> {
    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<PayOpenFlagResp>>() {
        }.getType();
    }

    @Override
    public String getPath() {
        return "/mytio/pay/openFlag.tio_x";
    }
}
