/*
 * Retrieves the outcome of a face verification for a certifyId, sending the real name and ID card
 * number with it. The result is parsed as FaceVerifyResultResp.
 */
package com.nortanex.httpclient.model.request;

import com.google.gson.reflect.TypeToken;
import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.BaseResp;
import com.nortanex.httpclient.model.TioMap;
import com.nortanex.httpclient.model.response.FaceVerifyResultResp;

import java.lang.reflect.Type;

/**
 * 获取身份验证结果
 */
public class FaceVerifyResultReq extends BaseReq<FaceVerifyResultResp> {
    private String certifyId;
    private String realName;
    private String idCardNumber;

    public FaceVerifyResultReq(String certifyId, String realName, String idCardNumber) {
        this.certifyId = certifyId;
        this.realName = realName;
        this.idCardNumber = idCardNumber;
    }

    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<FaceVerifyResultResp>>() {
        }.getType();
    }

    @Override
    public TioMap<String, String> getParams() {
        // Starts from TioMap.getParamMap(), and all three values are set once in the constructor.
        return TioMap.getParamMap()
                .append("certifyId", certifyId)
                .append("realName", realName)
                .append("idCardNumber", idCardNumber);
    }

    @Override
    public String getPath() {
        return "/mytio/user/getFaceVerifyResult.tio_x";
    }
}
