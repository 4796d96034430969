package com.nortanex.httpclient.model.response;

/**
 * 注册并绑定邮箱的结果
 */
public class PhoneRegisterBindEmailResp {
}
