/*
 * Consumes one coupon for a user, with a group id and business type attached. The server returns
 * no payload, which is modeled as NoDataResp.
 */
package com.nortanex.httpclient.model.request;

import com.google.gson.reflect.TypeToken;
import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.BaseResp;
import com.nortanex.httpclient.model.TioMap;
import com.nortanex.httpclient.model.response.NoDataResp;

import java.lang.reflect.Type;

/**
 * 使用用户优惠券
 */
public class CouponPlayReq extends BaseReq<NoDataResp> {
    public String couponId;
    public String userId;
    public String groupId;
    public String biztype;

    /**
     * The empty constructor leaves all four public fields null, so callers assign them before
     * getParams runs.
     */
    public CouponPlayReq() {
    }

    public CouponPlayReq(String couponId, String userId, String groupId, String biztype) {
        this.couponId = couponId;
        this.userId = userId;
        this.groupId = groupId;
        this.biztype = biztype;
    }

    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<NoDataResp>>() {
        }.getType();
    }

    @Override
    public TioMap<String, String> getParams() {
        // Key order differs from field order, with userId last, and every key is appended whether
        // or not its value was set.
        return super.getParams()
                .append("couponId", couponId)
                .append("groupId", groupId)
                .append("biztype", biztype)
                .append("userId", userId);
    }

    @Override
    public String getPath() {
        return "/mytio/coupon/consumeT.tio_x";
    }
}
