/*
 * Sets the remark name shown for a friend. touid picks the friend and remarkname the new label;
 * both are added to the base parameters.
 */
package com.nortanex.httpclient.model.request;

import com.google.gson.reflect.TypeToken;
import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.BaseResp;
import com.nortanex.httpclient.model.TioMap;

import java.lang.reflect.Type;

/**
 * 修改好友备注
 */
public class UpdateRemarkReq extends BaseReq<Object> {
    private final String touid;
    private final String remarkname;

    /**
     * Both values are passed through as given. This class neither trims remarkname nor checks
     * touid.
     */
    public UpdateRemarkReq(String touid, String remarkname) {
        this.touid = touid;
        this.remarkname = remarkname;
    }

    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<Object>>() {
        }.getType();
    }

    @Override
    public TioMap<String, String> getParams() {
        return super.getParams()
                .append("touid", touid)
                .append("remarkname", remarkname);
    }

    @Override
    public String getPath() {
        return "/mytio/friend/remark.tio_x";
    }
}
