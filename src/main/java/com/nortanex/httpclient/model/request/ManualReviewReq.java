/*
 * Submits a manual identity review. Five strings set in the constructor are posted as form fields,
 * together with the base parameters, to the user review endpoint, and the reply is read as a
 * BaseResp around NoDataResp.
 */
package com.nortanex.httpclient.model.request;

import com.google.gson.reflect.TypeToken;
import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.BaseResp;
import com.nortanex.httpclient.model.TioMap;
import com.nortanex.httpclient.model.response.NoDataResp;

import java.lang.reflect.Type;

/**
 * 人工审核-手动输入
 */
public class ManualReviewReq extends BaseReq<NoDataResp> {
    /**
     * These fields are public and not final, so a caller may change them after construction.
     * getParams reads their current values each time it runs.
     */
    public String id;
    public String realName;
    public String idCardNumber;
    public String idCardFrontUrl;
    public String idCardBackUrl;

    public ManualReviewReq(String id, String realName, String idCardNumber, String idCardFrontUrl, String idCardBackUrl) {
        this.id = id;
        this.realName = realName;
        this.idCardNumber = idCardNumber;
        this.idCardFrontUrl = idCardFrontUrl;
        this.idCardBackUrl = idCardBackUrl;
    }

    @Override
    public Type getResponseType() {
        // The token captures BaseResp<NoDataResp> as a full generic type, so Gson parses the
        // wrapper with its NoDataResp payload.
        return new TypeToken<BaseResp<NoDataResp>>() {
        }.getType();
    }

    @Override
    public TioMap<String, String> getParams() {
        // Keys are identical to the field names, and any null field is handed to append unchanged.
        return super.getParams()
                .append("id", id)
                .append("realName", realName)
                .append("idCardNumber", idCardNumber)
                .append("idCardFrontUrl", idCardFrontUrl)
                .append("idCardBackUrl", idCardBackUrl);
    }

    @Override
    public String getPath() {
        return "/mytio/user/manualReview.tio_x";
    }
}
