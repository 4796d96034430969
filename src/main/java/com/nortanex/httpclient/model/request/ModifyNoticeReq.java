/*
 * Edits one group notice. The constructor records the group id, the notice id and the new text,
 * and getParams adds all three to the base parameters. The reply is typed as BaseResp<Void>, so
 * there is no payload model class to build.
 */
package com.nortanex.httpclient.model.request;

import com.google.gson.reflect.TypeToken;
import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.BaseResp;
import com.nortanex.httpclient.model.TioMap;

import java.lang.reflect.Type;

/**
 * 修改群公告
 */
public class ModifyNoticeReq extends BaseReq<Void> {
    private String groupid;
    private String noticeId;
    private String notice;

    public ModifyNoticeReq(String groupid, String noticeId, String notice) {
        this.groupid = groupid;
        this.noticeId = noticeId;
        this.notice = notice;
    }

    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<Void>>() {
        }.getType();
    }

    @Override
    public TioMap<String, String> getParams() {
        // All three values go out exactly as given, with no trimming, null check or length check
        // before they are appended.
        return super.getParams()
                .append("groupid", groupid)
                .append("noticeId", noticeId)
                .append("notice", notice);
    }

    @Override
    public String getPath() {
        return "/mytio/group/modifyNotice.tio_x";
    }
}
