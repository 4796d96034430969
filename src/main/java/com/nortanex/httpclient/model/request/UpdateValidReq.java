/*
 * Sets whether adding this user as a friend needs approval. The fdvalidtype flag is sent with the
 * base parameters, and no data is expected back.
 */
package com.nortanex.httpclient.model.request;

import com.google.gson.reflect.TypeToken;
import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.BaseResp;
import com.nortanex.httpclient.model.TioMap;

import java.lang.reflect.Type;

/**
 * 修改加好友是否需要验证
 */
public class UpdateValidReq extends BaseReq<Void> {
    // 1 需要验证，0 不需要
    private final String fdvalidtype;

    public UpdateValidReq(boolean isOpenVerify) {
        // isOpenVerify=true maps to "1" and false to "0". Unlike UpdatSearchFlagReq, the boolean
        // is not inverted.
        this.fdvalidtype = isOpenVerify ? "1" : "0";
    }

    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<Void>>() {
        }.getType();
    }

    @Override
    public TioMap<String, String> getParams() {
        return super.getParams()
                .append("fdvalidtype", fdvalidtype);
    }

    @Override
    public String getPath() {
        return "/mytio/user/updateValid.tio_x";
    }
}
