package com.nortanex.httpclient.model.response;

import com.nortanex.httpclient.model.BaseResp;

/**
 * 是否群成员：不是时 data 为空
 */
public class FindGroupUserResp extends BaseResp<Object> {
}
