/*
 * Saves a custom chat background by URL, adding url to the base parameters. Only the address is
 * sent here, not an image file.
 */
package com.nortanex.httpclient.model.request;

import com.google.gson.reflect.TypeToken;
import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.BaseResp;
import com.nortanex.httpclient.model.TioMap;

import java.lang.reflect.Type;

/**
 * 保存自定义聊天背景
 */
public class UpdateBackGroundReq extends BaseReq<Object> {
    private final String url;

    public UpdateBackGroundReq(String url) {
        this.url = url;
    }

    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<Object>>() {
        }.getType();
    }

    @Override
    public TioMap<String, String> getParams() {
        // The URL is sent as given, with no format check in this class.
        return super.getParams()
                .append("url", url);
    }

    @Override
    public String getPath() {
        return "/mytio/chat/updateCustomChatBackground.tio_x";
    }
}
