/*
 * Turns fingerprint unlock on or off for a user. The numeric uid and the boolean switch are
 * converted into the strings the endpoint takes.
 */
package com.nortanex.httpclient.model.request;

import com.google.gson.reflect.TypeToken;
import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.BaseResp;
import com.nortanex.httpclient.model.TioMap;
import com.nortanex.httpclient.model.response.UpdateUserInfoResp;

import java.lang.reflect.Type;

/**
 * 开关指纹解锁
 */
public class UpdateUserInfoReq extends BaseReq<UpdateUserInfoResp> {
    private final long uid;
    // 1 开启，0 关闭
    private final String touchId;

    /**
     * uid is a primitive long here, so it can never be null.
     */
    public UpdateUserInfoReq(long uid, boolean touchId) {
        this.uid = uid;
        this.touchId = touchId ? "1" : "0";
    }

    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<UpdateUserInfoResp>>() {
        }.getType();
    }

    @Override
    public TioMap<String, String> getParams() {
        return super.getParams()
                .append("uid", String.valueOf(uid))
                .append("touchId", touchId);
    }

    @Override
    public String getPath() {
        return "/mytio/user/updateUserInfo.tio_x";
    }
}
