/*
 * The sole constructor takes the cookie, so every handshake is built with one.
 */
package com.nortanex.imclient.model.body;

/**
 * 握手：带上 HTTP 会话的 Cookie
 */
public class HandshakeReq {
    public String cookie;

    public HandshakeReq(String cookie) {
        this.cookie = cookie;
    }
}
