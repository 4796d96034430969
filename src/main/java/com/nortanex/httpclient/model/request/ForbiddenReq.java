/*
 * Mutes or unmutes several members of one group at once; the constructor takes all four values as
 * strings and getParams sends them after the base parameters, with the outcome read as
 * ForbiddenResp.
 */
package com.nortanex.httpclient.model.request;

import com.google.gson.reflect.TypeToken;
import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.BaseResp;
import com.nortanex.httpclient.model.TioMap;
import com.nortanex.httpclient.model.response.ForbiddenResp;

import java.lang.reflect.Type;

/**
 * 禁言群成员：uid用","分割，duration 为秒数；mode 1 禁言，2 解除
 */
public class ForbiddenReq extends BaseReq<ForbiddenResp> {
    private final String groupid;
    /**
     * Several uids share one comma-joined string, e.g. "11,12" mutes both members in a single
     * call.
     */
    private final String uids;
    /**
     * Length in seconds as text, e.g. "600" for ten minutes; it is not converted or bounded here.
     */
    private final String duration;
    private final String mode;

    public ForbiddenReq(String groupid, String uids, String duration, String mode) {
        this.groupid = groupid;
        this.uids = uids;
        this.duration = duration;
        this.mode = mode;
    }

    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<ForbiddenResp>>() {
        }.getType();
    }

    @Override
    public TioMap<String, String> getParams() {
        return super.getParams()
                .append("groupid", groupid)
                .append("uids", uids)
                .append("duration", duration)
                .append("mode", mode);
    }

    @Override
    public String getPath() {
        return "/mytio/group/forbidden.tio_x";
    }
}
