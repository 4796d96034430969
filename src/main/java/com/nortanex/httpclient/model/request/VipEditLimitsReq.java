/*
 * Describes a request that sends eight string settings for one user to a fixed server path and
 * expects a reply with no data payload. getParams adds these fields after whatever parameters the
 * base request supplies, getPath names the endpoint, and getResponseType gives the type the reply
 * is read as.
 */
package com.nortanex.httpclient.model.request;

import com.google.gson.reflect.TypeToken;
import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.TioMap;
import com.nortanex.httpclient.model.response.NoDataResp;

import java.lang.reflect.Type;

public class VipEditLimitsReq extends BaseReq<NoDataResp> {
    public String userid;
    public String hideIm;
    public String hideRead;
    public String leftColorfulBubbleCode;
    public String rightColorfulBubbleCode;
    public String headPendant;
    public String nameplate;
    public String personalNickname;

    /**
     * The type is NoDataResp itself rather than a BaseResp wrapper, because NoDataResp already
     * extends BaseResp and so carries the base reply fields.
     */
    @Override
    public Type getResponseType() {
        return new TypeToken<NoDataResp>() {
        }.getType();
    }

    @Override
    public TioMap<String, String> getParams() {
        return super.getParams()
                .append("userid", userid)
                .append("hideIm", hideIm)
                .append("hideRead", hideRead)
                .append("leftColorfulBubbleCode", leftColorfulBubbleCode)
                .append("rightColorfulBubbleCode", rightColorfulBubbleCode)
                .append("headPendant", headPendant)
                .append("nameplate", nameplate)
                .append("personalNickname", personalNickname);
    }

    @Override
    public String getPath() {
        return "/mytio/member/updateWxMemberPrivilege.tio_x";
    }
}
