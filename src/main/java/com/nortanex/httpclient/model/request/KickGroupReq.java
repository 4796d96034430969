/*
 * Removes one or more members from a group; groupid and the comma-joined uids go out on top of the
 * base parameters and the reply data is a String.
 */
package com.nortanex.httpclient.model.request;

import com.google.gson.reflect.TypeToken;
import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.BaseResp;
import com.nortanex.httpclient.model.TioMap;

import java.lang.reflect.Type;

/**
 * 移除群成员：uid用","分割
 */
public class KickGroupReq extends BaseReq<String> {
    private final String groupid;
    /**
     * Multiple members share one string, e.g. "11,12,13" removes three in a single call; no
     * splitting or trimming happens here.
     */
    private final String uids;

    public KickGroupReq(String groupid, String uids) {
        this.groupid = groupid;
        this.uids = uids;
    }

    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<String>>() {
        }.getType();
    }

    @Override
    public TioMap<String, String> getParams() {
        return super.getParams()
                .append("groupid", groupid)
                .append("uids", uids);
    }

    @Override
    public String getPath() {
        return "/mytio/chat/kickGroup.tio_x";
    }
}
