/*
 * Makes the current user leave one group by appending its groupid to the base parameters; the
 * reply data is read as a String.
 */
package com.nortanex.httpclient.model.request;

import com.google.gson.reflect.TypeToken;
import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.BaseResp;
import com.nortanex.httpclient.model.TioMap;

import java.lang.reflect.Type;

/**
 * 退出群聊
 */
public class QuitGroupReq extends BaseReq<String> {
    private final String groupid;

    public QuitGroupReq(String groupid) {
        this.groupid = groupid;
    }

    @Override
    public Type getResponseType() {
        // Same envelope shape as the disband and kick calls, BaseResp with String data.
        return new TypeToken<BaseResp<String>>() {
        }.getType();
    }

    @Override
    public TioMap<String, String> getParams() {
        return super.getParams()
                .append("groupid", groupid);
    }

    @Override
    public String getPath() {
        return "/mytio/group/quit.tio_x";
    }
}
