/*
 * Two public fields read from the reply; they default to false and null when absent.
 */
package com.nortanex.imclient.model.body;

/**
 * 握手结果
 */
public class HandshakeResp {
    public boolean ok;
    public String msg;
}
