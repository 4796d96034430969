/*
 * Carries only a code, with no details of what changed.
 */
package com.nortanex.imclient.model.body.wx;

/**
 * 用户系统通知，code 30 为好友申请有变化
 */
public class WxUserSysNtf {
    public int code;
}
