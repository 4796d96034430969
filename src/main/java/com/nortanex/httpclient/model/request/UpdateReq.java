/*
 * Updates a user's friend-request, chat and message switches in one call. Only uid is fixed at
 * construction. Each switch is optional and is set through its setter before the request is sent,
 * and the data is parsed as UpdateResp.
 */
package com.nortanex.httpclient.model.request;

import com.google.gson.reflect.TypeToken;
import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.BaseResp;
import com.nortanex.httpclient.model.TioMap;
import com.nortanex.httpclient.model.response.UpdateResp;

import java.lang.reflect.Type;

/**
 * 修改加好友、聊天、消息设置
 */
public class UpdateReq extends BaseReq<UpdateResp> {
    private final String uid;
    // "1" 开启，"0" 关闭；未设置的不发送
    private String addFriendFlag;
    private String chatFlag;
    private String messageFlag;

    public UpdateReq(String uid) {
        this.uid = uid;
    }

    public void setAddFriendFlag(String addFriendFlag) {
        this.addFriendFlag = addFriendFlag;
    }

    public void setChatFlag(String chatFlag) {
        this.chatFlag = chatFlag;
    }

    public void setMessageFlag(String messageFlag) {
        this.messageFlag = messageFlag;
    }

    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<UpdateResp>>() {
        }.getType();
    }

    @Override
    public TioMap<String, String> getParams() {
        // All three flags are appended on every call and are null if their setter was never used.
        // The map is built from the current fields each time, so setters must run before
        // getParams.
        return super.getParams()
                .append("uid", uid)
                .append("addFriendFlag", addFriendFlag)
                .append("chatFlag", chatFlag)
                .append("messageFlag", messageFlag);
    }

    @Override
    public String getPath() {
        return "/mytio/user/update.tio_x";
    }
}
