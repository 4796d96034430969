/*
 * Posts a conversation's chat mode and id to the screenshot endpoint as form fields on top of the
 * base parameters. The reply is accepted as BaseResp<Object>, with no model class.
 */
package com.nortanex.httpclient.model.request;

import com.google.gson.reflect.TypeToken;
import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.BaseResp;
import com.nortanex.httpclient.model.TioMap;

import java.lang.reflect.Type;

/**
 * 截屏接口
 */
public class ScreenshotReq extends BaseReq<Object> {
    // 聊天模式
    private String chatmode;
    // 会话对象ID
    private String bizid;

    public ScreenshotReq(String chatmode, String bizid) {
        this.chatmode = chatmode;
        this.bizid = bizid;
    }

    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<Object>>() {
        }.getType();
    }

    @Override
    public TioMap<String, String> getParams() {
        // Both values pass through as given. chatmode is a String here, so a numeric mode must be
        // converted by the caller.
        return super.getParams()
                .append("chatmode", chatmode)
                .append("bizid", bizid);
    }

    @Override
    public String getPath() {
        return "/mytio/sys/screenshot.tio_x";
    }
}
