package com.nortanex.httpclient.model.response;

/**
 * 处理申请的结果
 */
public class DealApplyResp {
}
