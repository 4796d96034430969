/*
 * Lists the sub-accounts linked to the current session; it adds no parameters of its own, so
 * getParams is inherited unchanged from BaseReq and only the path and response type differ.
 */
package com.nortanex.httpclient.model.request;

import com.google.gson.reflect.TypeToken;
import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.BaseResp;
import com.nortanex.httpclient.model.response.FindSubAccountResp;

import java.lang.reflect.Type;

/**
 * 查询关联的子账号
 */
public class FindSubAccountReq extends BaseReq<FindSubAccountResp> {
    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<FindSubAccountResp>>() {
        }.getType();
    }

    @Override
    public String getPath() {
        return "/mytio/user/findSubAccount.tio_x";
    }
}
