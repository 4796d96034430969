// Stands in for the ZIM face-verification SDK (not served): 1000 is a pass, any other code a failure.
package com.alipay.face.api;

public class ZIMResponse {
    public int code;
    public String reason;
}
