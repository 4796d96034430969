package com.nortanex.httpclient.model.response;

import com.nortanex.httpclient.model.BaseResp;

/**
 * 刷脸结果，data 为审核id
 */
public class FaceVerifyResultResp extends BaseResp<String> {
}
