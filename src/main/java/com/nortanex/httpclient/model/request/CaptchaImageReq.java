/*
 * Describes the call for the captcha image, parsed as BaseResp<String>; it adds no parameters of
 * its own.
 */
package com.nortanex.httpclient.model.request;

import com.google.gson.reflect.TypeToken;
import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.BaseResp;

import java.lang.reflect.Type;

/**
 * 当前会话最近一次发出的图形验证码图片（PNG，Base64）
 */
public class CaptchaImageReq extends BaseReq<String> {
    @Override
    public Type getResponseType() {
        // The TypeToken captures BaseResp<String> for the parser.
        return new TypeToken<BaseResp<String>>() {
        }.getType();
    }

    @Override
    public String getPath() {
        return "/mytio/captcha/image.tio_x";
    }
}
