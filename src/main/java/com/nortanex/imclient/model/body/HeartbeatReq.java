package com.nortanex.imclient.model.body;

/**
 * 心跳，服务端以同样的包应答
 */
public class HeartbeatReq {
}
