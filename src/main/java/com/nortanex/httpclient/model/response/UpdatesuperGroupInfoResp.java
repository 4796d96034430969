/*
 * Raw BaseResp subclass with no added members, relying only on the base reply fields.
 */
package com.nortanex.httpclient.model.response;

import com.nortanex.httpclient.model.BaseResp;

public class UpdatesuperGroupInfoResp extends BaseResp {
}
