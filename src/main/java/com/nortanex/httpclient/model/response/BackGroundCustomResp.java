package com.nortanex.httpclient.model.response;

import com.nortanex.httpclient.model.BaseResp;

/**
 * 自定义聊天背景，未设置时 data 为空
 */
public class BackGroundCustomResp extends BaseResp<BackGroundBean> {
}
