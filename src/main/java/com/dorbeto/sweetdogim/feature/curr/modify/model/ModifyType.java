package com.dorbeto.sweetdogim.feature.curr.modify.model;

/**
 * 修改类型
 */
public enum ModifyType {
    /** 群名称 **/
    GROUP_NAME,
    /** 群简介 **/
    GROUP_INTRO,
    /** 群公告 **/
    GROUP_NOTICE,
    /** 群内昵称 **/
    GROUP_NICK,
    /** 我的昵称 **/
    CURR_NICK,
    /** 我的签名 **/
    CURR_SIGN,
    /** 好友备注 **/
    USER_REMARK_NAME,
    /** 投诉建议 **/
    ADVISE,
}
