package com.nortanex.httpclient.model.response;

/**
 * 手机号注册的结果
 */
public class PhoneRegisterResp {
}
