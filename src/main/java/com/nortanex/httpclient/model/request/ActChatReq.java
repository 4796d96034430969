/*
 * Opens a chat either with a single user or with a group by posting touid, groupid and type to the
 * actChat endpoint. The response is parsed as ActChatResp, and each factory leaves the fields it
 * does not use null.
 */
package com.nortanex.httpclient.model.request;

import com.google.gson.reflect.TypeToken;
import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.BaseResp;
import com.nortanex.httpclient.model.TioMap;
import com.nortanex.httpclient.model.response.ActChatResp;

import java.lang.reflect.Type;

/**
 * 开始聊天
 */
public class ActChatReq extends BaseReq<ActChatResp> {
    private String touid;
    private String groupid;
    private String type;

    public ActChatReq(String touid, String groupid, String type) {
        this.touid = touid;
        this.groupid = groupid;
        this.type = type;
    }

    /**
     * Group chats set only groupid, while touid and type stay null.
     */
    public static ActChatReq forGroup(String groupid) {
        return new ActChatReq(null, groupid, null);
    }

    /**
     * One-to-one chats set touid and type, with groupid left null.
     */
    public static ActChatReq forUserWithType(String touid, String type) {
        return new ActChatReq(touid, null, type);
    }

    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<ActChatResp>>() {
        }.getType();
    }

    @Override
    public TioMap<String, String> getParams() {
        // All three keys are appended on every call, whichever of them are null; how TioMap.append
        // treats a null value decides what reaches the server.
        return super.getParams()
                .append("touid", touid)
                .append("groupid", groupid)
                .append("type", type);
    }

    @Override
    public String getPath() {
        return "/mytio/chat/actChat.tio_x";
    }

}
