/*
 * Builds a purchase-record request that appends a user id and business type after the base
 * parameters, with the reply typed as BaseResp wrapping VipBuyRecordResp.
 */
package com.nortanex.httpclient.model.request;

import com.google.gson.reflect.TypeToken;
import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.BaseResp;
import com.nortanex.httpclient.model.TioMap;
import com.nortanex.httpclient.model.response.VipBuyRecordResp;

import java.lang.reflect.Type;

public class VipRecordReq extends BaseReq<VipBuyRecordResp> {
    public String userId;
    public String bizType;

    public VipRecordReq(String userId, String bizType) {
        this.userId = userId;
        this.bizType = bizType;
    }

    /**
     * Leaves both fields null until they are set directly, which their public access allows; how a
     * null value is added is decided by TioMap.append.
     */
    public VipRecordReq() {
    }

    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<VipBuyRecordResp>>() {
        }.getType();
    }

    @Override
    public TioMap<String, String> getParams() {
        return super.getParams()
                .append("userId", userId)
                .append("bizType", bizType);
    }

    @Override
    public String getPath() {
        return "/mytio/order/purchase/record.tio_x";
    }
}
