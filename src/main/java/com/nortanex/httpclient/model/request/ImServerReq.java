/*
 * Asks which IM server to connect to; it adds no parameters of its own and reads the answer as
 * ImServerResp.
 */
package com.nortanex.httpclient.model.request;

import com.google.gson.reflect.TypeToken;
import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.BaseResp;
import com.nortanex.httpclient.model.response.ImServerResp;

import java.lang.reflect.Type;

/**
 * 获取IM服务器
 */
public class ImServerReq extends BaseReq<ImServerResp> {
    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<ImServerResp>>() {
        }.getType();
    }

    @Override
    public String getPath() {
        return "/mytio/im/server.tio_x";
    }
}
