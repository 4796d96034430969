/*
 * Extends BaseResp with itself as the data type, giving replies with no payload a concrete class.
 */
package com.nortanex.httpclient.model.response;

import com.nortanex.httpclient.model.BaseResp;

public class NoDataResp extends BaseResp<NoDataResp> {
}
