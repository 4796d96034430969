/*
 * Queries the coupons a user can apply, filtered by business types, a presence flag, claim
 * conditions and a package id. The result is parsed as CouponResp.
 */
package com.nortanex.httpclient.model.request;

import com.google.gson.reflect.TypeToken;
import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.BaseResp;
import com.nortanex.httpclient.model.TioMap;
import com.nortanex.httpclient.model.response.CouponResp;

import java.lang.reflect.Type;

/**
 * 查询用户可以使用优惠券
 */
public class CouponReq extends BaseReq<CouponResp> {
    /**
     * Every filter defaults to the empty string rather than null, so a caller sets only the
     * filters it needs and the rest are still sent as empty values.
     */
    public String userId = "";
    public String bizTypes = "";
    public String isPresent = "";
    public String claimconditions = "";
    public String paymentPackageId = "";//套餐ID


    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<CouponResp>>() {
        }.getType();
    }

    @Override
    public TioMap<String, String> getParams() {
        // The map is built fresh on each call from the current public field values.
        return super.getParams()
                .append("userId", userId)
                .append("bizTypes", bizTypes)
                .append("isPresent", isPresent)
                .append("claimconditions", claimconditions)
                .append("paymentPackageId", paymentPackageId);
    }

    @Override
    public String getPath() {
        return "/mytio/coupon/getUserCouponInfoForUse.tio_x";
    }
}
