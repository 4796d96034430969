package com.nortanex.httpclient.model.response;

/**
 * The data of a registration reply; the client reads only the envelope.
 */
public class RegisterResp {
}
