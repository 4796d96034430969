/*
 * Wraps one group-message item from a server reply as a TioMsg for the chat list, together with
 * the current user's id and nick and the chat link id. Most getters read one field of the item.
 * getMsgType is the central classifier, and getAvatar, getContent and isShowName each branch on
 * its result. A system flag on the item overrides its content type.
 */
package com.dorbeto.sweetdogim.feature.session.group.fragment.msg;

import com.dorbeto.sweetdogim.feature.session.common.adapter.model.TioMsgType;
import com.dorbeto.sweetdogim.feature.session.common.adapter.msg.TioMsg;
import com.nortanex.imclient.model.MsgTemplate;
import com.nortanex.imclient.model.body.wx.WxGroupMsgResp;
import com.nortanex.imclient.model.body.wx.WxMemberPrivilegeBean;
import com.nortanex.imclient.model.body.wx.msg.InnerMsgType;

import app.net.ImageUtils;
import app.net.StringUtils;
import app.net.TimeUtil;

public class HistoryGroupMsg extends TioMsg {

    private final WxGroupMsgResp.DataBean item;
    private final String currUid;
    private final String currNick;
    private final String chatLinkId;

    public HistoryGroupMsg(WxGroupMsgResp.DataBean msg, String currUid, String currNick, String chatLinkId) {
        this.item = msg;
        this.currUid = currUid;
        this.currNick = currNick;
        this.chatLinkId = chatLinkId;
    }

    @Override
    public String getAitName() {
        // String.valueOf turns a null nick into the text "null", not null.
        return String.valueOf(item.nick);
    }

    @Override
    public String getAvatar() {
        TioMsgType msgType = getMsgType();
        // Tips and join-group applications return a null avatar.
        if (msgType == TioMsgType.tip || msgType == TioMsgType.joinGroupApply)
            return null;
        return ImageUtils.getFullUrl(item.avatar);
    }

    @Override
    public String getChatLinkId() {
        return chatLinkId;
    }

    @Override
    public String getContent() {
        if (getMsgType() == TioMsgType.tip) {
            // The tip text is built from the system key, operator nick, target nicks and the
            // current nick. When no template matches, the method falls through to the raw content,
            // with null turned into "".
            String tipMsg = MsgTemplate.getTipMsg(item.sysmsgkey, item.opernick, item.tonicks, currNick);
            if (tipMsg != null)
                return tipMsg;
        }
        return StringUtils.nullToEmpty(item.c);
    }

    @Override
    public Object getContentObj() {
        // A code with no mapping gives null, and the method then returns null.
        InnerMsgType type = InnerMsgType.valueOf(item.ct);
        if (type == null)
            return null;
        // BLOG has no case here, so a blog message has no content object even though getMsgType
        // classifies it as blog.
        switch (type) {
            case AUTHORITY_CARD:
            case TEXT:
                return item.c;
            case IMAGE:
                return item.ic;
            case AUDIO:
                return item.ac;
            case VIDEO:
                return item.vc;
            case CARD:
                return item.cardc;
            case MERGE_TEXT:
                return item.mergeMsg;
            case FILE:
                return item.fc;
            case RED_PAPER:
                return item.red;
            case JOIN_GROUP_APPLY:
                return item.apply;
            case TEMPLATE:
                return item.temp;
            case CALL_VIDEO:
            case CALL_AUDIO:
                return item.call;
        }
        return null;
    }

    @Override
    public String getId() {
        return String.valueOf(item.mid);
    }

    @Override
    public TioMsgType getMsgType() {
        // 系统消息
        if (item.sendbysys == 1)
            return TioMsgType.tip;

        InnerMsgType type = InnerMsgType.valueOf(item.ct);
        if (type == null)
            return TioMsgType.unknown;
        switch (type) {
            case AUTHORITY_CARD:
                return TioMsgType.authorityCard;
            case FILE:
                return TioMsgType.file;
            case RED_PAPER:
                return TioMsgType.redPaper;
            case IMAGE:
                return TioMsgType.image;
            case VIDEO:
                return TioMsgType.video;
            case AUDIO:
                return TioMsgType.audio;
            case TEXT:
                return TioMsgType.text;
            case CARD:
                return TioMsgType.card;
            case MERGE_TEXT:
                return TioMsgType.mergeText;
            case BLOG:
                return TioMsgType.blog;
            case JOIN_GROUP_APPLY:
                return TioMsgType.joinGroupApply;
            case TEMPLATE:
                return TioMsgType.template;
            case CALL_VIDEO:
            case CALL_AUDIO:
                return TioMsgType.call;
            default:
                return TioMsgType.unknown;
        }
    }

    @Override
    public String getName() {
        return String.valueOf(item.nick);
    }

    @Override
    public String getResume() {
        return StringUtils.nullToEmpty(item.resume);
    }

    @Override
    public Long getTime() {
        return TimeUtil.toTimestamp(item.t);
    }

    @Override
    public String getUid() {
        return String.valueOf(item.f);
    }

    @Override
    public WxMemberPrivilegeBean getWxMemberPrivilege() {
        return item.wxMemberPrivilege;
    }

    @Override
    public boolean isSendMsg() {
        // Compares the text form of the sender id, e.g. f 1001 and currUid "1001" count as sent.
        return StringUtils.equals(String.valueOf(item.f), currUid);
    }

    @Override
    public boolean isShowName() {
        TioMsgType msgType = getMsgType();
        // The sender's name shows only on ordinary messages from other users, never on tips, join
        // applications or the user's own messages.
        return msgType != TioMsgType.tip && !isSendMsg() && msgType != TioMsgType.joinGroupApply;
    }
}
