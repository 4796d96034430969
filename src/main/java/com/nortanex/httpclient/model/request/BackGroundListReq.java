/*
 * Fetches the chat background list with only the base parameters, parsed as BackGroundResp. Its
 * path has neither the /mytio prefix nor the .tio_x suffix used by most requests here, so it
 * targets a different route on the same base URL.
 */
package com.nortanex.httpclient.model.request;

import com.google.gson.reflect.TypeToken;
import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.BaseResp;
import com.nortanex.httpclient.model.TioMap;
import com.nortanex.httpclient.model.response.BackGroundResp;

import java.lang.reflect.Type;

/**
 * 获取聊天背景列表
 */
public class BackGroundListReq extends BaseReq<BackGroundResp> {
    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<BackGroundResp>>() {
        }.getType();
    }

    @Override
    public TioMap<String, String> getParams() {

        return super.getParams();

    }

    @Override
    public String getPath() {
        return "/chat/chatBackgroundList";
    }
}
