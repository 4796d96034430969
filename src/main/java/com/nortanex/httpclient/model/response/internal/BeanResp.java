/*
 * Generic reply envelope: an int code, message, result flag and payload of type T.
 */
package com.nortanex.httpclient.model.response.internal;

public class BeanResp<T> {
    public int code;
    public T data;
    public String msg;
    public boolean result;

    public T getData() {
        return data;
    }
}
