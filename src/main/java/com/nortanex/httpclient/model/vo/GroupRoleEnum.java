/*
 * Roles that MailListResp.Group maps from codes 1 and 3; every other code maps to null.
 */
package com.nortanex.httpclient.model.vo;

/**
 * 群角色：群主、管理员
 */
public enum GroupRoleEnum {
    OWNER, MGR
}
