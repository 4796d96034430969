package com.nortanex.httpclient.model.response;

/**
 * 禁言的结果
 */
public class ForbiddenResp {
}
