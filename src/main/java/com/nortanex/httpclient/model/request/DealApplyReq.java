/*
 * Describes the call that accepts friend request applyid from touid, with the reply parsed as
 * DealApplyResp.
 */
package com.nortanex.httpclient.model.request;

import com.google.gson.reflect.TypeToken;
import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.BaseResp;
import com.nortanex.httpclient.model.TioMap;
import com.nortanex.httpclient.model.response.DealApplyResp;

import java.lang.reflect.Type;

/**
 * 同意好友申请
 */
public class DealApplyReq extends BaseReq<DealApplyResp> {
    private final String touid;
    private final String applyid;

    /**
     * Both ids are kept as strings and sent unchanged.
     */
    public DealApplyReq(String touid, String applyid) {
        this.touid = touid;
        this.applyid = applyid;
    }

    @Override
    public Type getResponseType() {
        // The anonymous TypeToken subclass keeps BaseResp<DealApplyResp> for the parser despite
        // erasure.
        return new TypeToken<BaseResp<DealApplyResp>>() {
        }.getType();
    }

    @Override
    public TioMap<String, String> getParams() {
        // Base parameters first, then touid and applyid.
        return super.getParams()
                .append("touid", touid)
                .append("applyid", applyid);
    }

    @Override
    public String getPath() {
        return "/mytio/friend/dealApply.tio_x";
    }
}
