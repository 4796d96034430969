/*
 * Requests a certification id by posting certName, certNo and metaInfo, with the result parsed as
 * CertifyIdResp. FaceVerifyResultReq in this package sends a certifyId together with a name and an
 * ID number.
 */
package com.nortanex.httpclient.model.request;

import com.google.gson.reflect.TypeToken;
import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.BaseResp;
import com.nortanex.httpclient.model.TioMap;
import com.nortanex.httpclient.model.response.CertifyIdResp;

import java.lang.reflect.Type;

/**
 * 获取身份验证id
 */
public class CertifyIdReq extends BaseReq<CertifyIdResp> {
    private String certName;
    private String certNo;
    private String metaInfo;

    public CertifyIdReq(String certName, String certNo, String metaInfo) {
        this.certName = certName;
        this.certNo = certNo;
        this.metaInfo = metaInfo;
    }

    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<CertifyIdResp>>() {
        }.getType();
    }

    @Override
    public TioMap<String, String> getParams() {
        // Built from TioMap.getParamMap() directly, and with no setters all three values are fixed
        // at construction.
        return TioMap.getParamMap()
                .append("certName", certName)
                .append("certNo", certNo)
                .append("metaInfo", metaInfo);
    }

    @Override
    public String getPath() {
        return "/mytio/user/getCertifyId.tio_x";
    }
}
