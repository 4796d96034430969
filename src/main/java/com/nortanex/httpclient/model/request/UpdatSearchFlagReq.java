/*
 * Sets whether the user can be found by search. A boolean is turned into the searchflag string
 * that the endpoint expects.
 */
package com.nortanex.httpclient.model.request;

import com.google.gson.reflect.TypeToken;
import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.BaseResp;
import com.nortanex.httpclient.model.TioMap;

import java.lang.reflect.Type;

/**
 * 修改是否允许被搜索
 */
public class UpdatSearchFlagReq extends BaseReq<Void> {
    // 0-不允许,1-允许
    private final String searchflag;

    /**
     * The flag is inverted: hide=true sends "0" (not searchable) and hide=false sends "1". Callers
     * therefore pass whether to hide, not whether to allow.
     */
    public UpdatSearchFlagReq(boolean hide) {
        this.searchflag = hide ? "0" : "1";
    }

    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<Void>>() {
        }.getType();
    }

    @Override
    public TioMap<String, String> getParams() {
        return super.getParams()
                .append("searchflag", searchflag);
    }

    @Override
    public String getPath() {
        return "/mytio/user/updateSearchFlag.tio_x";
    }
}
