package com.nortanex.httpclient.model.response;

import com.nortanex.httpclient.model.BaseResp;

import java.util.List;

/**
 * 聊天背景列表
 */
public class BackGroundResp extends BaseResp<List<BackGroundBean>> {
}
