/*
 * Shares a personal card built from nick, imNo, avatar and sign, appending all four to the base
 * parameters; the reply data is read untyped.
 */
package com.nortanex.httpclient.model.request;

import com.google.gson.reflect.TypeToken;
import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.BaseResp;
import com.nortanex.httpclient.model.TioMap;

import java.lang.reflect.Type;

/**
 * 分享个人名片
 */
public class ShareCardReq extends BaseReq<Object> {
    private final String nick;
    private final String imNo;
    private final String avatar;
    private final String sign;

    /**
     * Four String arguments in a fixed order; swapping two still compiles but sends each value
     * under the wrong key.
     */
    public ShareCardReq(String nick, String imNo, String avatar, String sign) {
        this.nick = nick;
        this.imNo = imNo;
        this.avatar = avatar;
        this.sign = sign;
    }

    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<Object>>() {
        }.getType();
    }

    @Override
    public TioMap<String, String> getParams() {
        // Each value is appended under its own name, in constructor order.
        return super.getParams()
                .append("nick", nick)
                .append("imNo", imNo)
                .append("avatar", avatar)
                .append("sign", sign);
    }

    @Override
    public String getPath() {
        return "/mytio/user/shareCard.tio_x";
    }
}
