/*
 * Builds a request whose type and lucky number are fixed at construction and sent to a fixed path,
 * with the reply typed as BaseResp wrapping VipNumResp.
 */
package com.nortanex.httpclient.model.request;

import com.google.gson.reflect.TypeToken;
import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.BaseResp;
import com.nortanex.httpclient.model.TioMap;
import com.nortanex.httpclient.model.response.VipNumResp;

import java.lang.reflect.Type;

public class VipNumReq extends BaseReq<VipNumResp> {
    public String type;
    public String luckynumber;

    public VipNumReq(String type, String luckynumber) {
        this.type = type;
        this.luckynumber = luckynumber;
    }

    @Override
    public Type getResponseType() {
        // The anonymous TypeToken subclass keeps the generic argument VipNumResp, which type
        // erasure would drop from a plain class literal.
        return new TypeToken<BaseResp<VipNumResp>>() {
        }.getType();
    }

    @Override
    public TioMap<String, String> getParams() {
        return super.getParams()
                .append("type", type)
                .append("luckynumber", luckynumber);
    }

    @Override
    public String getPath() {
        return "/mytio/lucky/luckyList.tio_x";
    }
}
