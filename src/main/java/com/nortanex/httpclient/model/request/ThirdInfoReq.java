/*
 * Fetches third-party binding info. It adds no parameters of its own, so whatever
 * BaseReq.getParams supplies is sent unchanged, and the data is parsed as ThirdInfoResp.
 */
package com.nortanex.httpclient.model.request;

import com.google.gson.reflect.TypeToken;
import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.BaseResp;
import com.nortanex.httpclient.model.response.ThirdInfoResp;

import java.lang.reflect.Type;

/**
 * 获取第三方绑定信息
 */
public class ThirdInfoReq extends BaseReq<ThirdInfoResp> {
    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<ThirdInfoResp>>() {
        }.getType();
    }

    @Override
    public String getPath() {
        return "/mytio/user/thirdInfo.tio_x";
    }
}
