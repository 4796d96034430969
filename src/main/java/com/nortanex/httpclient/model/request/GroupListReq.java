/*
 * Lists the groups the current session has joined; it sends only the inherited parameters and
 * reads the data as a List of MailListResp.Group entries.
 */
package com.nortanex.httpclient.model.request;

import com.google.gson.reflect.TypeToken;
import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.BaseResp;
import com.nortanex.httpclient.model.response.MailListResp;

import java.lang.reflect.Type;
import java.util.List;

/**
 * 我加入的群
 */
public class GroupListReq extends BaseReq<List<MailListResp.Group>> {
    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<List<MailListResp.Group>>>() {
        }.getType();
    }

    @Override
    public String getPath() {
        return "/mytio/chat/groupList.tio_x";
    }
}
