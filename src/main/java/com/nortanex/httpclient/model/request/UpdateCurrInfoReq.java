/*
 * Updates one field of the user's own profile. The caller's key becomes the parameter name and
 * value becomes its content.
 */
package com.nortanex.httpclient.model.request;

import com.google.gson.reflect.TypeToken;
import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.BaseResp;
import com.nortanex.httpclient.model.TioMap;

import java.lang.reflect.Type;

/**
 * 修改自己的资料：nick、sign 或 sex
 */
public class UpdateCurrInfoReq extends BaseReq<Object> {
    private final String key;
    private final String value;

    public UpdateCurrInfoReq(String key, String value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<Object>>() {
        }.getType();
    }

    @Override
    public TioMap<String, String> getParams() {
        // Nothing here ties key to nick, sign or sex; whatever key is given is sent. For example,
        // ("nick", "abc") adds nick=abc to the base parameters.
        return super.getParams()
                .append(key, value);
    }

    @Override
    public String getPath() {
        return "/mytio/user/updateInfo.tio_x";
    }
}
