/*
 * Uses the raw BaseResp type, so any data payload has no declared element type.
 */
package com.nortanex.httpclient.model.response;

import com.nortanex.httpclient.model.BaseResp;

public class ManagerPowerResp extends BaseResp {
}
