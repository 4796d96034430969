/*
 * Describes the call for the friend-request list; it adds no parameters of its own, so only
 * BaseReq's defaults are sent.
 */
package com.nortanex.httpclient.model.request;

import com.google.gson.reflect.TypeToken;
import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.BaseResp;
import com.nortanex.httpclient.model.response.ApplyListResp;

import java.lang.reflect.Type;

/**
 * 好友申请列表
 */
public class ApplyListReq extends BaseReq<ApplyListResp> {
    @Override
    public Type getResponseType() {
        // Captures BaseResp<ApplyListResp> so the reply parses into the list type.
        return new TypeToken<BaseResp<ApplyListResp>>() {
        }.getType();
    }

    @Override
    public String getPath() {
        return "/mytio/friend/applyList.tio_x";
    }
}
