/*
 * Submits an agreed join-group application carrying the uids, group id, sender and apply message,
 * with agreeButton fixed to "1". The payload is typed as Object, so Gson builds plain maps, lists,
 * strings, numbers or booleans for it.
 */
package com.nortanex.httpclient.model.request;

import com.google.gson.reflect.TypeToken;
import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.BaseResp;
import com.nortanex.httpclient.model.TioMap;

import java.lang.reflect.Type;

public class AgreeJoinGroupApply extends BaseReq<Object> {
    private final String uids;
    private final String groupid;
    private final String fromuid;
    private final String applymsg;

    /**
     * All four fields are final and set only here, so the request cannot change after
     * construction.
     */
    public AgreeJoinGroupApply(String uids, String groupid, String fromuid, String applymsg) {
        this.uids = uids;
        this.groupid = groupid;
        this.fromuid = fromuid;
        this.applymsg = applymsg;
    }

    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<Object>>(){}.getType();
    }

    @Override
    public TioMap<String, String> getParams() {
        // Keys are appended in constructor order, with agreeButton last.
        return super.getParams()
                .append("uids", uids)
                .append("groupid", groupid)
                .append("fromuid", fromuid)
                .append("applymsg", applymsg)
                .append("agreeButton", "1");
    }

    @Override
    public String getPath() {
        return "/mytio/chat/agreeJoinGroupApply.tio_x";
    }
}
