package com.nortanex.httpclient.model.response;

import com.nortanex.httpclient.model.BaseResp;

/**
 * 实人认证 certifyId
 */
public class CertifyIdResp extends BaseResp<String> {
}
