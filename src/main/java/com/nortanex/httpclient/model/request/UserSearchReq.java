/*
 * Searches for users or groups with one keyword. A boolean picks which kind to search, and the
 * endpoint receives that choice as type.
 */
package com.nortanex.httpclient.model.request;

import com.google.gson.reflect.TypeToken;
import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.BaseResp;
import com.nortanex.httpclient.model.TioMap;
import com.nortanex.httpclient.model.response.UserSearchResp;

import java.lang.reflect.Type;

/**
 * 搜索用户（IM号、手机号、昵称）或群（群ID、群名称）
 */
public class UserSearchReq extends BaseReq<UserSearchResp> {
    private final String keyword;
    // 1 用户，2 群
    private final String type;

    public UserSearchReq(String keyword, boolean group) {
        this.keyword = keyword;
        // group=true sends "2" and false sends "1", so the same keyword, such as "1234", can be
        // looked up as either a group or a user.
        this.type = group ? "2" : "1";
    }

    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<UserSearchResp>>() {
        }.getType();
    }

    @Override
    public TioMap<String, String> getParams() {
        // keyword is sent as given, with no trimming.
        return super.getParams()
                .append("keyword", keyword)
                .append("type", type);
    }

    @Override
    public String getPath() {
        return "/mytio/search/user.tio_x";
    }
}
