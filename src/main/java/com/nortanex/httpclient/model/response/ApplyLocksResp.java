/*
 * Holds a reply carrying a code, a message, a result flag and a nested Data record; toString
 * prints those four top-level fields.
 */
package com.nortanex.httpclient.model.response;

import java.io.Serializable;

public class ApplyLocksResp implements Serializable {
    public int code;
    public String msg;
    public boolean result;
    public Data data;

    @Override
    public String toString() {
        return "ApplyLocksResp{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", result=" + result +
                ", data=" + data +
                '}';
    }

    /**
     * Data does not override toString, so the outer toString shows it in Object's default
     * class-and-hash form.
     */
    public class Data implements Serializable {
        public String phone;
        public String password;
        public boolean invFlag;
        public boolean mg;
    }
}
