/*
 * Sets which group-management powers an owner grants for one group. The constructor captures the
 * group id and eight permission values. getParams sends them as form fields on top of the base
 * parameters, getPath names the group endpoint, and getResponseType tells the parser to expect a
 * BaseResp wrapping ManagerPowerResp. Every field is final, so an instance cannot change after it
 * is built and can be sent more than once with the same values.
 */
package com.nortanex.httpclient.model.request;

import com.google.gson.reflect.TypeToken;
import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.BaseResp;
import com.nortanex.httpclient.model.TioMap;
import com.nortanex.httpclient.model.response.ManagerPowerResp;

import java.lang.reflect.Type;

/**
 * 群主 群管理授权
 */
public class ManagerPowerReq extends BaseReq<ManagerPowerResp> {
    // 群组标识
    private final String groupid;
    // 群管理权限 删除群组成员
    private final String removemembers;
    // 群管理权限 清空聊天记录
    private final String cleanmessage;
    // 群管理权限 操作不活跃成员
    private final String inactivemenbers;
    // 群管理权限 强制退群
    private final String outgomember;
    // 群管理权限 群名片
    private final String customavatar;
    // 群管理权限 开启群定时发消息
    private final String timedmessages;
    // 群管理权限 禁言设置
    private final String prohibitionmenber;
    // 群管理权限 截屏惩罚
    private final String screenshotpenalty;

    /**
     * All nine arguments are positional Strings, so swapping two permission values still compiles.
     * The parameter order matches the field order, and each value is stored as given, with no null
     * or format check.
     */
    public ManagerPowerReq(String groupid, String removemembers, String cleanmessage, String inactivemenbers, String outgomember, String customavatar, String timedmessages, String prohibitionmenber, String screenshotpenalty) {
        this.groupid = groupid;
        this.removemembers = removemembers;
        this.cleanmessage = cleanmessage;
        this.inactivemenbers = inactivemenbers;
        this.outgomember = outgomember;
        this.customavatar = customavatar;
        this.timedmessages = timedmessages;
        this.prohibitionmenber = prohibitionmenber;
        this.screenshotpenalty = screenshotpenalty;
    }

    @Override
    public Type getResponseType() {
        // The anonymous TypeToken subclass keeps the full generic type BaseResp<ManagerPowerResp>,
        // which a plain class literal would lose to erasure, so Gson can build the nested payload
        // type.
        return new TypeToken<BaseResp<ManagerPowerResp>>() {
        }.getType();
    }

    @Override
    public TioMap<String, String> getParams() {
        // Each key repeats its field name exactly, including the spellings inactivemenbers and
        // prohibitionmenber. Renaming a field without keeping its key string changes what the
        // server receives.
        return super.getParams()
                .append("groupid", groupid)
                .append("removemembers", removemembers)
                .append("cleanmessage", cleanmessage)
                .append("inactivemenbers", inactivemenbers)
                .append("outgomember", outgomember)
                .append("customavatar", customavatar)
                .append("timedmessages", timedmessages)
                .append("prohibitionmenber", prohibitionmenber)
                .append("screenshotpenalty", screenshotpenalty);
    }

    @Override
    public String getPath() {
        return "/mytio/group/managerPower.tio_x";
    }
}
