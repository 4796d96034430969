/*
 * Holds six private int fields with no accessors, so code outside this class cannot read them
 * directly.
 */
package com.nortanex.httpclient.model.response;

public class ForbiddenFlagResp {

    private int flag;
    private int grant;
    private int grouprole;
    private int rolegrant;
    private int userstatus;
    private int kickgrant;
}
