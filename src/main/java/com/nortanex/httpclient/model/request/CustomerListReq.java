/*
 * Requests the customer service list filtered by a robotStatus string, with the result parsed as
 * ServiceListResp.
 */
package com.nortanex.httpclient.model.request;

import com.google.gson.reflect.TypeToken;
import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.BaseResp;
import com.nortanex.httpclient.model.TioMap;
import com.nortanex.httpclient.model.response.ServiceListResp;

import java.lang.reflect.Type;

/**
 * 获取 客服列表
 */
public class CustomerListReq extends BaseReq<ServiceListResp> {
    /**
     * Passed through unchanged and not validated here, so any value, including null, is handed to
     * TioMap.append.
     */
    public String robotStatus;

    public CustomerListReq(String robotStatus) {
        this.robotStatus = robotStatus;
    }

    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<ServiceListResp>>() {
        }.getType();
    }

    @Override
    public TioMap<String, String> getParams() {
        return super.getParams()
                .append("robotStatus", robotStatus);
    }

    @Override
    public String getPath() {
        return "/mytio/chat/customerList.tio_x";
    }
}
