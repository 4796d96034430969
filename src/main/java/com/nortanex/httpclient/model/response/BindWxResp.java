package com.nortanex.httpclient.model.response;

/**
 * 绑定微信的结果
 */
public class BindWxResp {
}
