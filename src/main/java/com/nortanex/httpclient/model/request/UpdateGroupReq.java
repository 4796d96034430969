/*
 * Changes one group setting. Unlike UpdateCurrInfoReq, the setting name travels as the value of a
 * fixed "key" parameter, paired with "value" and groupid.
 */
package com.nortanex.httpclient.model.request;

import com.google.gson.reflect.TypeToken;
import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.BaseResp;
import com.nortanex.httpclient.model.TioMap;

import java.lang.reflect.Type;

/**
 * 修改群的一项设置：key 为 name、intro、groupnick（自己的群昵称）、avatar、roleflag、screenshot、forbiddenflag、joinmode、friendflag、inviteflag，开关的 value 1 开启，2 关闭
 */
public class UpdateGroupReq extends BaseReq<String> {
    private final String groupid;
    private final String key;
    private final String value;

    /**
     * All three arguments are sent unchanged. This class does not check that key is one of the
     * listed settings or that a switch value is 1 or 2.
     */
    public UpdateGroupReq(String groupid, String key, String value) {
        this.groupid = groupid;
        this.key = key;
        this.value = value;
    }

    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<String>>() {
        }.getType();
    }

    @Override
    public TioMap<String, String> getParams() {
        return super.getParams()
                .append("groupid", groupid)
                .append("key", key)
                .append("value", value);
    }

    @Override
    public String getPath() {
        return "/mytio/group/update.tio_x";
    }
}
