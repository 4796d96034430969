/*
 * Serializable holder for one member's privilege settings, keyed by id and userid; every value,
 * including the two hide flags, is kept as a public String.
 */
package com.nortanex.imclient.model.body.wx;

import java.io.Serializable;

public class WxMemberPrivilegeBean implements Serializable {
    public String id;
    public String userid;
    public String headPendant;//头像挂件链接
    public String nameplate;//vip铭牌链接
    public String personalNickname;//个性昵称
    public String leftColorfulBubble;//左会员动态气泡
    public String rightColorfulBubble;//右会员动态气泡
    public String hideRead;//是否隐藏已读
    public String hideIm;//是否隐藏状态
}
