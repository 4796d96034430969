/*
 * Fetches the contents of a merged message. The two constructor values become form fields added to
 * the base parameters, the path points at the chat endpoint, and the reply is read as a BaseResp
 * wrapping MsgMergeListResp.
 */
package com.nortanex.httpclient.model.request;

import com.google.gson.reflect.TypeToken;
import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.BaseResp;
import com.nortanex.httpclient.model.TioMap;
import com.nortanex.httpclient.model.response.MsgMergeListResp;

import java.lang.reflect.Type;

/**
 * 获取合并消息
 */
public class MsgMergeListReq extends BaseReq<MsgMergeListResp> {
    private String mergeForward;
    private String mergeTitle;

    public MsgMergeListReq(String mergeForward, String mergeTitle) {
        this.mergeForward = mergeForward;
        this.mergeTitle = mergeTitle;
    }

    @Override
    public Type getResponseType() {
        // The anonymous subclass keeps the generic BaseResp<MsgMergeListResp> type at runtime, so
        // Gson can build the nested list model.
        return new TypeToken<BaseResp<MsgMergeListResp>>() {
        }.getType();
    }

    @Override
    public TioMap<String, String> getParams() {
        // Neither value is checked for null or empty before it is appended.
        return super.getParams()
                .append("mergeForward", mergeForward)
                .append("mergeTitle", mergeTitle);
    }

    @Override
    public String getPath() {
        return "/mytio/chat/MsgMergeList.tio_x";
    }
}
