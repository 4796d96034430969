/*
 * Describes both steps of a behaviour captcha: fetching a puzzle of the given type, and checking
 * an answer together with its token. Which server path is used depends only on whether answer is
 * null.
 */
package com.nortanex.httpclient.model.request;

import com.google.gson.reflect.TypeToken;
import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.BaseResp;
import com.nortanex.httpclient.model.TioMap;
import com.nortanex.httpclient.model.response.CaptchaResp;

import java.lang.reflect.Type;

/**
 * 获取行为验证码（slider、blockPuzzle、word）；answer 不为空时提交答案校验
 */
public class CaptchaReq extends BaseReq<CaptchaResp> {
    private final String captchaType;
    private final String token;
    private final String answer;

    public CaptchaReq(String captchaType) {
        // The one-argument form leaves token and answer null, which makes the request a fetch.
        this(captchaType, null, null);
    }

    public CaptchaReq(String captchaType, String token, String answer) {
        this.captchaType = captchaType;
        this.token = token;
        this.answer = answer;
    }

    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<CaptchaResp>>() {
        }.getType();
    }

    @Override
    public TioMap<String, String> getParams() {
        // Starts from an empty map, not super.getParams; token and answer are appended even when
        // they are null.
        return TioMap.getParamMap()
                .append("captchaType", captchaType)
                .append("token", token)
                .append("answer", answer);
    }

    @Override
    public String getPath() {
        // Only null picks get; any non-null answer, even an empty string, picks check.
        return answer == null ? "/captcha/get.tio_x" : "/captcha/check.tio_x";
    }
}
