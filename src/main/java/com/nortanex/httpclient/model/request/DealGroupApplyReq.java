/*
 * Handles a pending group application identified by mid and aid, always sending leaderAgree "1".
 * The payload is untyped Object.
 */
package com.nortanex.httpclient.model.request;

import com.google.gson.reflect.TypeToken;
import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.BaseResp;
import com.nortanex.httpclient.model.TioMap;

import java.lang.reflect.Type;

/**
 * 处理加入群
 */
public class DealGroupApplyReq extends BaseReq<Object> {
    private final String mid;
    private final String aid;

    public DealGroupApplyReq(String mid, String aid) {
        this.mid = mid;
        this.aid = aid;
    }

    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<Object>>() {
        }.getType();
    }

    @Override
    public TioMap<String, String> getParams() {
        // aid is appended before mid, the reverse of the constructor's order, so callers must
        // still pass mid first.
        return TioMap.getParamMap()
                .append("aid", aid)
                .append("mid", mid)
                .append("leaderAgree", "1");
    }

    @Override
    public String getPath() {
        return "/mytio/chat/dealGroupApply.tio_x";
    }
}
