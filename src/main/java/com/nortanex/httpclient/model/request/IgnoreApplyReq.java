/*
 * Ignores one pending friend application, named by its id, by appending that id to the base
 * parameters; the reply data is read untyped.
 */
package com.nortanex.httpclient.model.request;

import com.google.gson.reflect.TypeToken;
import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.BaseResp;
import com.nortanex.httpclient.model.TioMap;

import java.lang.reflect.Type;

/**
 * 忽略好友申请
 */
public class IgnoreApplyReq extends BaseReq<Object> {
    private final String id;

    public IgnoreApplyReq(String id) {
        this.id = id;
    }

    @Override
    public Type getResponseType() {
        // The full generic type lets Gson build the BaseResp envelope with an Object data field.
        return new TypeToken<BaseResp<Object>>() {
        }.getType();
    }

    @Override
    public TioMap<String, String> getParams() {
        return super.getParams()
                .append("id", id);
    }

    @Override
    public String getPath() {
        return "/mytio/friend/ignoreApply.tio_x";
    }
}
