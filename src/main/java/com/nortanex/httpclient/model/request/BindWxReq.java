/*
 * Links a WeChat identity to the account by posting openid, nick and avatar with a fixed type
 * value. The result is parsed as BindWxResp.
 */
package com.nortanex.httpclient.model.request;

import com.google.gson.reflect.TypeToken;
import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.BaseResp;
import com.nortanex.httpclient.model.TioMap;
import com.nortanex.httpclient.model.response.BindWxResp;

import java.lang.reflect.Type;

/**
 * 绑定微信
 */
public class BindWxReq extends BaseReq<BindWxResp> {
    private String openid;
    private String nick;
    private String avatar;
    /**
     * Nothing reassigns this field, so every request sends type "22".
     */
    private String type = "22";

    public BindWxReq(String openid, String nick, String avatar) {
        this.openid = openid;
        this.nick = nick;
        this.avatar = avatar;
    }

    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<BindWxResp>>() {
        }.getType();
    }

    @Override
    public TioMap<String, String> getParams() {
        // Only the three values passed to the constructor differ from one request to another.
        return super.getParams()
                .append("openid", openid)
                .append("nick", nick)
                .append("avatar", avatar)
                .append("type", type);
    }

    @Override
    public String getPath() {
        return "/mytio/user/bind/wx.tio_x";
    }
}
