/*
 * Declares an empty DataBean as the payload type, so the data object has no fields to hold values.
 */
package com.nortanex.httpclient.model.response;

import com.nortanex.httpclient.model.BaseResp;

public class SingleScreenshotResp extends BaseResp<SingleScreenshotResp.DataBean> {

    public static class DataBean {

    }
}
