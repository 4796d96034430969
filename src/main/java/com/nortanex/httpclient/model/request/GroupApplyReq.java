/*
 * Handles one pending group application, named by its id; only that id is added to the base
 * parameters and the reply is read as DealApplyResp.
 */
package com.nortanex.httpclient.model.request;

import com.google.gson.reflect.TypeToken;
import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.BaseResp;
import com.nortanex.httpclient.model.TioMap;
import com.nortanex.httpclient.model.response.DealApplyResp;

import java.lang.reflect.Type;

/**
 * 处理群申请
 */
public class GroupApplyReq extends BaseReq<DealApplyResp> {
    private final String id;

    public GroupApplyReq(String id) {
        this.id = id;
    }

    @Override
    public Type getResponseType() {
        // Gson needs this full generic type to fill DealApplyResp as the data of the BaseResp
        // envelope.
        return new TypeToken<BaseResp<DealApplyResp>>() {
        }.getType();
    }

    @Override
    public TioMap<String, String> getParams() {
        return super.getParams()
                .append("id", id);
    }

    @Override
    public String getPath() {
        return "/mytio/group/dealApply.tio_x";
    }
}
