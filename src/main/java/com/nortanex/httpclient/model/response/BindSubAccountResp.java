package com.nortanex.httpclient.model.response;

import com.nortanex.httpclient.model.BaseResp;

/**
 * 绑定子账号的结果
 */
public class BindSubAccountResp extends BaseResp {
}
