/*
 * Plain fields that a JSON parser fills from the server's reply, with T the type of the data
 * payload; the getters just return them.
 */
package com.nortanex.httpclient.model;

/**
 * The envelope of every server reply: {"ok":…,"code":…,"msg":…,"result":…,"data":…}.
 */
public class BaseResp<T> {
    public boolean ok;
    public int code;
    public String msg;
    public boolean result;
    public T data;

    public boolean isOk() {
        return ok;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isResult() {
        return result;
    }

    public T getData() {
        return data;
    }
}
