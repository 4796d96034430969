/*
 * Holds one user's profile as public fields, with getters and setters, and can be serialized. Most
 * getters return their field as stored. The three add-permission getters turn an int flag into a
 * boolean. getGroupEntryType turns the numeric entry code, plus the inviter's name for code 1,
 * into display text. A few fields, such as hideIm and xx, have no accessors and are reached only
 * as public fields.
 */
package com.nortanex.httpclient.model.response;

import java.io.Serializable;
import java.util.List;

import app.net.StringUtils;

public class UserInfoResp implements Serializable {
    public String avatar; // 头像
    public int id; // 用户id
    public long imNo; // 帐号
    public String nick; // 昵称
    public String remarkname; // 备注名称
    public int isCardAdd; // 0-不允许,1-允许
    public int isGroupAdd; // 0-不允许,1-允许
    public int isQrcodeAdd; // 0-不允许,1-允许
    public int groupEntryType; // 1-邀请进群 2-搜索进群 3-扫码进群
    public String invitername; // 邀请人的名字
    /**
     * getRoles hands back this same list reference, so changes made through the getter show up
     * here.
     */
    public List<Integer> roles; // 角色id列表
    public int hideIm;
    public String country; // 国
    public String province; // 省
    public String city; // 市
    public String sign; // 签名
    public String xx;

    public String getAvatar() {
        return avatar;
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    /**
     * 进群方式
     * 1-邀请进群 2-搜索进群 3-扫码进群
     */
    public String getGroupEntryType() {
        String entryType;
        // Example: code 1 with inviter name "X" gives "X 邀请进群"; code 2 gives "搜索进群"; code 0 or 4
        // falls to default and gives "", never null.
        switch (groupEntryType) {
            case 1:
                // When StringUtils.isEmpty reports the name empty, the result still keeps the
                // leading space, as " 邀请进群".
                entryType = (StringUtils.isEmpty(invitername) ? "" : invitername) + " 邀请进群";
                break;
            case 2:
                entryType = "搜索进群";
                break;
            case 3:
                entryType = "扫码进群";
                break;
            default:
                entryType = "";
        }
        return entryType;
    }

    public int getId() {
        return id;
    }

    public long getImNo() {
        return imNo;
    }

    /**
     * 0-不允许,1-允许
     */
    public boolean getIsCardAdd() {
        // Only the exact value 1 means allowed; 0, negative or any other value reads as false.
        return isCardAdd == 1;
    }

    /**
     * 0-不允许,1-允许
     */
    public boolean getIsGroupAdd() {
        return isGroupAdd == 1;
    }

    public boolean getIsQrcodeAdd() {
        // Same rule as the other add flags: only the value 1 gives true.
        return isQrcodeAdd == 1;
    }

    public String getNick() {
        return nick;
    }

    public String getProvince() {
        return province;
    }

    public String getRemarkname() {
        return remarkname;
    }

    /**
     * 角色id列表
     */
    public List<Integer> getRoles() {
        return roles;
    }

    public String getSign() {
        return sign;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    /**
     * No range check is made here; a code outside 1 to 3 is stored and later shows as empty text.
     */
    public void setGroupEntryType(int groupEntryType) {
        this.groupEntryType = groupEntryType;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImNo(long imNo) {
        this.imNo = imNo;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setRemarkname(String remarkname) {
        this.remarkname = remarkname;
    }

    public void setRoles(List<Integer> roles) {
        this.roles = roles;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
