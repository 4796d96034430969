package com.nortanex.httpclient.model.response;

/**
 * Only paypwdflag is public; of the other fields, only openflag has an accessor.
 */
public class PayOpenFlagResp {

    private int openflag;//开通标识
    public int paypwdflag;//支付密码标识
    private String walletid;//钱包id
    private int uid;
    private int openid;

    public int getOpenflag() {
        return openflag;
    }
}
