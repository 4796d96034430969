/*
 * Fetches one page of a group's currently muted members, optionally narrowed by a nickname search
 * key, and reads it as ForbiddenUserListResp.
 */
package com.nortanex.httpclient.model.request;

import com.google.gson.reflect.TypeToken;
import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.BaseResp;
import com.nortanex.httpclient.model.TioMap;
import com.nortanex.httpclient.model.response.ForbiddenUserListResp;

import java.lang.reflect.Type;

/**
 * 一页禁言中的群成员，按昵称搜索
 */
public class ForbiddenUserListReq extends BaseReq<ForbiddenUserListResp> {
    private final String groupid;
    /**
     * The page index is passed through as text; this class does not check that it is a number.
     */
    private final String pageNumber;
    private final String searchkey;

    public ForbiddenUserListReq(String groupid, String pageNumber, String searchkey) {
        this.groupid = groupid;
        this.pageNumber = pageNumber;
        this.searchkey = searchkey;
    }

    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<ForbiddenUserListResp>>() {
        }.getType();
    }

    @Override
    public TioMap<String, String> getParams() {
        // searchkey is always appended after pageNumber, whatever value the caller supplied.
        return super.getParams()
                .append("groupid", groupid)
                .append("pageNumber", pageNumber)
                .append("searchkey", searchkey);
    }

    @Override
    public String getPath() {
        return "/mytio/group/forbiddenList.tio_x";
    }
}
