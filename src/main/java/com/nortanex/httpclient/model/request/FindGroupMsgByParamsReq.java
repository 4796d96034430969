/*
 * Builds a keyword search over one group's chat history, read back as a MsgMergeListResp. Fields
 * are set only in create; an instance built with the implicit no-argument constructor keeps all
 * four null.
 */
package com.nortanex.httpclient.model.request;

import com.google.gson.reflect.TypeToken;
import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.BaseResp;
import com.nortanex.httpclient.model.TioMap;
import com.nortanex.httpclient.model.response.MsgMergeListResp;

import java.lang.reflect.Type;

/**
 * 按条件查找群聊记录
 */
public class FindGroupMsgByParamsReq extends BaseReq<MsgMergeListResp> {
    private String uid;
    private String keyword;
    private String groupid;
    /**
     * Page size travels as a String, e.g. "20", exactly as the caller formats it; nothing here
     * parses or checks it.
     */
    private String pageSize;

    public static FindGroupMsgByParamsReq create(String uid, String keyword, String groupid, String pageSize) {
        FindGroupMsgByParamsReq req = new FindGroupMsgByParamsReq();
        req.uid = uid;
        req.keyword = keyword;
        req.groupid = groupid;
        req.pageSize = pageSize;
        return req;
    }

    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<MsgMergeListResp>>() {
        }.getType();
    }

    @Override
    public TioMap<String, String> getParams() {
        // Appends uid, keyword, groupid and pageSize in that order after the base parameters.
        return super.getParams()
                .append("uid", uid)
                .append("keyword", keyword)
                .append("groupid", groupid)
                .append("pageSize", pageSize);
    }

    @Override
    public String getPath() {
        return "/mytio/chat/findGroupMsgByParams.tio_x";
    }
}
