package com.nortanex.httpclient.model.response;

/**
 * IM服务器
 */
public class ImServerResp {
}
