/*
 * Standalone serializable reply with just a code and a message, both printed by toString.
 */
package com.nortanex.httpclient.model.response;

import java.io.Serializable;

public class UpdateUserInfoResp implements Serializable {
    public int code;
    public String msg;

    @Override
    public String toString() {
        return "UpdateUserInfoResp{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                '}';
    }
}
