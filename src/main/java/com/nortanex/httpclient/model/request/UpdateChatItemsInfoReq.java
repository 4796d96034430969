/*
 * Changes one setting of a chat. The setting's name becomes the parameter name itself and is sent
 * beside chatlinkid and uid. The public constructor and the two factories only decide how the
 * value is turned into text.
 */
package com.nortanex.httpclient.model.request;

import com.google.gson.reflect.TypeToken;
import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.BaseResp;
import com.nortanex.httpclient.model.TioMap;

import java.lang.reflect.Type;

/**
 * 修改会话设置
 */
public class UpdateChatItemsInfoReq extends BaseReq<Object> {
    private final String chatlinkid;
    private final String uid;
    // 设置项及其值
    private final String key;
    private final String value;

    private UpdateChatItemsInfoReq(String chatlinkid, String key, String uid, String value) {
        this.chatlinkid = chatlinkid;
        this.key = key;
        this.uid = uid;
        this.value = value;
    }

    /**
     * 设置会话背景
     */
    public UpdateChatItemsInfoReq(String chatlinkid, String chatBackground) {
        // The background form passes null for uid.
        this(chatlinkid, "chatBackground", null, chatBackground);
    }

    public static UpdateChatItemsInfoReq ofValue(String chatlinkid, String key, String uid, Integer value) {
        // String.valueOf on an Integer: 5 becomes "5", and a null Integer becomes the text "null".
        return new UpdateChatItemsInfoReq(chatlinkid, key, uid, String.valueOf(value));
    }

    public static UpdateChatItemsInfoReq ofFlag(String chatlinkid, String key, String uid, boolean flag) {
        // Flags use "1" for true and "2" for false, not "0".
        return new UpdateChatItemsInfoReq(chatlinkid, key, uid, flag ? "1" : "2");
    }

    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<Object>>() {
        }.getType();
    }

    @Override
    public TioMap<String, String> getParams() {
        // key is used as the parameter name, so a key of "chatlinkid" or "uid" would share a name
        // with those entries.
        return super.getParams()
                .append("chatlinkid", chatlinkid)
                .append("uid", uid)
                .append(key, value);
    }

    @Override
    public String getPath() {
        return "/mytio/chat/updateChatItemsInfo.tio_x";
    }
}
