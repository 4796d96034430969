/*
 * Builds the request that pins or unpins a message in a private or group chat. The first
 * constructor and the two save factories fill either the private-chat fields (uid, wfmid, touid)
 * or the group fields (groupid, wgmid), chosen by chatType, and stamp the current time. The second
 * constructor, also reached through deleteMsgTopFromBean, builds an unpin request with type "del".
 * getParams always sends all ten keys, so any field a path leaves unset goes out as null. The
 * reply is read as BaseResp<BeanResp>.
 */
package com.nortanex.httpclient.model.request;

import com.google.gson.reflect.TypeToken;
import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.BaseResp;
import com.nortanex.httpclient.model.TioMap;
import com.nortanex.httpclient.model.response.internal.BeanResp;
import com.nortanex.imclient.model.body.wx.WxMsgTopResp;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 保存置顶消息
 * <p>
 * 删除置顶消息
 */
public class OperMsgTopReq extends BaseReq<BeanResp> {
    //消息Id
    private String id;
    //置顶消息id
    private String wfmid;
    private String wgmid;
    //群组id
    private String groupid;
    //发消息人
    private String uid;
    //被发消息人
    private String touid;
    //保存置顶消息 save
    //删除置顶消息 del
    private String type;
    private String chatlinkid;
    //置顶时间 格式 yyyy-MM-dd HH:mm:ss
    private String time;
    private String text;

    // chatType: 1 单聊，2 群聊
    public OperMsgTopReq(int chatType, String text, String wfmid, String uid, String touid, String chatlinkid, String type) {
        // chatType 1 keeps uid, wfmid and touid as given. chatType 2 reuses the uid argument as
        // groupid and the wfmid argument as wgmid, leaving uid, wfmid and touid null. Any other
        // value sets none of these five fields.
        if (chatType == 1) {
            this.uid = uid;
            this.wfmid = wfmid;
            this.touid = touid;
        } else if (chatType == 2) {
            this.groupid = uid;
            this.wgmid = wfmid;
        }
        this.text = text;
        this.type = type;
        this.chatlinkid = chatlinkid;
        // A new SimpleDateFormat is created on every call. It formats with the default time zone
        // and always yields a 19-character string in the shown pattern.
        this.time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    // 消息置顶
    public static OperMsgTopReq saveUserMsgTop(String text, String msgId, String myId, String touid, String uuid) {
        // Passes chatType 1, so myId becomes uid, msgId becomes wfmid, touid is kept, and uuid
        // becomes chatlinkid.
        return new OperMsgTopReq(1, text, msgId, myId, touid, uuid, "save");
    }

    public static OperMsgTopReq saveGroupMsgTop(String text, String msgId, String groupId, String uuid) {
        // Passes chatType 2, so groupId lands in groupid and msgId in wgmid. The null touid is
        // never read on that branch.
        return new OperMsgTopReq(2, text, msgId, groupId, null, uuid, "save");
    }

    // 取消置顶
    public static OperMsgTopReq deleteMsgTopFromBean(WxMsgTopResp.DataBean bean, String uuid) {
        // Copies the pinned entry's ids straight from the bean, converts uid with String.valueOf,
        // and passes uuid as the chat link id. text, touid and time are left null.
        return new OperMsgTopReq(bean.id, String.valueOf(bean.uid), bean.groupid, bean.wgmid, bean.wfmid, uuid);
    }

    /**
     * 取消置顶
     *
     * @param id       置顶消息id
     * @param uid      用户id
     * @param groupid  群组id
     * @param wgmid    群消息id
     * @param wfmid    个人消息id
     * @param chatlink 会话链接id
     */
    public OperMsgTopReq(String id, String uid, String groupid, String wgmid, String wfmid, String chatlink) {
        this.id = id;
        this.uid = uid;
        this.groupid = groupid;
        this.wgmid = wgmid;
        this.wfmid = wfmid;
        this.chatlinkid = chatlink;
        // The type is fixed here. The save factories instead pass "save" through the chatType
        // constructor.
        this.type = "del";
    }

    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<BeanResp>>() {
        }.getType();
    }

    @Override
    public TioMap<String, String> getParams() {
        // Every key is appended no matter which constructor ran, so the server sees both
        // private-chat and group fields, one set possibly null.
        return super.getParams()
                .append("text", text)
                .append("wfmid", wfmid)
                .append("wgmid", wgmid)
                .append("uid", uid)
                .append("groupid", groupid)
                .append("id", id)
                .append("touid", touid)
                .append("chatlinkid", chatlinkid)
                .append("time", time)
                .append("type", type);
    }

    @Override
    public String getPath() {
        return "/mytio/chat/operMsgTop.tio_x";
    }
}
