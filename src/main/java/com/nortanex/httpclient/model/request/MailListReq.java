/*
 * Fetches the contact list's friends, sending only the inherited parameters and reading the data
 * as a List of MailListResp.Friend entries.
 */
package com.nortanex.httpclient.model.request;

import com.google.gson.reflect.TypeToken;
import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.BaseResp;
import com.nortanex.httpclient.model.response.MailListResp;

import java.lang.reflect.Type;
import java.util.List;

/**
 * 通讯录的好友，按索引字母排序
 */
public class MailListReq extends BaseReq<List<MailListResp.Friend>> {
    @Override
    public Type getResponseType() {
        // Captured generically so Gson builds each element as a Friend, not a map.
        return new TypeToken<BaseResp<List<MailListResp.Friend>>>() {
        }.getType();
    }

    @Override
    public String getPath() {
        return "/mytio/chat/mailList.tio_x";
    }
}
