/*
 * Approves adding users to a group. It sends the user ids, the group id and an entry type, with
 * agreeButton fixed to "1". When built with an applicant, that applicant's id goes under both
 * applyuid and fromuid. The payload is read as a plain String.
 */
package com.nortanex.httpclient.model.request;

import com.google.gson.reflect.TypeToken;
import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.BaseResp;
import com.nortanex.httpclient.model.TioMap;

import java.lang.reflect.Type;

public class AgreeJoinGroup extends BaseReq<String> {
    private final String uids;
    private final String groupid;
    private String applyuid;
    private String fromuid;
    //入群类型
    private int groupEntryType = -1;

    /**
     * @param uids      需要加人的用户uids
     * @param groupid   群id
     * @param applyuid  加群用户id，同时作为 fromuid
     * @param groupEntryType  入群类型
     */
    public AgreeJoinGroup(String uids, String groupid, String applyuid, int groupEntryType) {
        // Delegates first so the final uids and groupid are assigned exactly once, then copies the
        // applicant id into both applyuid and fromuid.
        this(uids, groupid, groupEntryType);
        this.applyuid = applyuid;
        this.fromuid = applyuid;
    }

    /**
     * Leaves applyuid and fromuid null, so those two keys are appended without an id.
     */
    public AgreeJoinGroup(String uids, String groupid, int groupEntryType) {
        this.uids = uids;
        this.groupid = groupid;
        this.groupEntryType = groupEntryType;
    }

    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<String>>() {
        }.getType();
    }

    @Override
    public TioMap<String, String> getParams() {
        // Each call builds a new map from the base parameters, so repeated calls yield equal maps.
        return super.getParams()
                .append("uids", uids)
                .append("groupid", groupid)
                .append("applyuid", applyuid)
                .append("fromuid", fromuid)
                .append("agreeButton", "1")
                .append("groupEntryType",String.valueOf(groupEntryType));
    }

    @Override
    public String getPath() {
        return "/mytio/chat/agreeJoinGroup.tio_x";
    }
}
