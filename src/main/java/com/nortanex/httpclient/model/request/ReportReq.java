/*
 * Reports either a group or a user. The two static factories fill groupid or touid together with
 * the reason. getParams sends all three keys on top of the base parameters, and the reply data is
 * read as a plain String inside BaseResp.
 */
package com.nortanex.httpclient.model.request;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.reflect.TypeToken;
import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.BaseResp;
import com.nortanex.httpclient.model.TioMap;

import java.lang.reflect.Type;

/**
 * 举报 群，用户
 */
public class ReportReq extends BaseReq<String> {
    /**
     * With no declared constructor, the implicit no-arg one leaves all three fields null until a
     * factory sets them.
     */
    private String groupid;
    private String touid;
    private String reason;

    /**
     * Only groupid and reason are set, so touid goes out as null. reportUser mirrors this, leaving
     * groupid null.
     */
    public static ReportReq reportGroup(String groupId, String reason) {
        ReportReq req = new ReportReq();
        req.groupid = groupId;
        req.reason = reason;
        return req;
    }

    public static ReportReq reportUser(String touid, String reason) {
        // Logs the reported user's id at info level before the request is built.
        LogUtils.i("------举报用户-被举报人id：" + touid + "------");
        ReportReq req = new ReportReq();
        req.touid = touid;
        req.reason = reason;
        return req;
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
                .append("touid", touid)
                .append("reason", reason);
    }

    @Override
    public String getPath() {
        return "/mytio/sys/report.tio_x";
    }
}
