/*
 * Standalone reply with a result flag, code, message and one string data value, not based on
 * BaseResp.
 */
package com.nortanex.httpclient.model.response;

public class OssFileResp {

    public boolean result;
    public int code;
    public String msg;
    public String data;
}
