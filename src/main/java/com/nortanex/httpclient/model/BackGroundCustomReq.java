/*
 * Requests the user's custom chat background with no parameters beyond the base map. The BaseResp
 * payload is parsed as BackGroundCustomResp through an anonymous TypeToken subclass, which keeps
 * the generic argument available at runtime.
 */
package com.nortanex.httpclient.model;

import com.google.gson.reflect.TypeToken;
import com.nortanex.httpclient.model.response.BackGroundCustomResp;

import java.lang.reflect.Type;

/**
 * 获取自定义背景
 */
public class BackGroundCustomReq extends BaseReq<BackGroundCustomResp> {
    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<BackGroundCustomResp>>() {
        }.getType();
    }

    @Override
    public TioMap<String, String> getParams() {
        return super.getParams();
    }

    @Override
    public String getPath() {
        return "/mytio/chat/customChatBackground.tio_x";
    }
}
