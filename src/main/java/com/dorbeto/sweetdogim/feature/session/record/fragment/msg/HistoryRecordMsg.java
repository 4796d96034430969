/*
 * Adapts one entry of a merged-message list response to the TioMsg interface used by the chat
 * adapters. getMsgType turns the system-sent flag and the content-type code into a display type,
 * and getContentObj uses the same code to pick the matching payload field. The avatar, name
 * visibility and content text all depend on that derived type. isSendMsg compares the sender with
 * the uid passed to the constructor, and the nickname passed there fills in the system tip
 * templates.
 */
package com.dorbeto.sweetdogim.feature.session.record.fragment.msg;

import com.dorbeto.sweetdogim.feature.session.common.adapter.model.TioMsgType;
import com.dorbeto.sweetdogim.feature.session.common.adapter.msg.TioMsg;
import com.nortanex.httpclient.model.response.MsgMergeListResp;
import com.nortanex.imclient.model.MsgTemplate;
import com.nortanex.imclient.model.body.wx.WxMemberPrivilegeBean;
import com.nortanex.imclient.model.body.wx.msg.InnerMsgType;

import app.net.ImageUtils;
import app.net.StringUtils;
import app.net.TimeUtil;

public class HistoryRecordMsg extends TioMsg {
    /**
     * Raw response row. Every getter reads it on each call, so nothing is cached.
     */
    private final MsgMergeListResp.DataBean item;
    private final String currUid;
    private final String currNick;

    public HistoryRecordMsg(MsgMergeListResp.DataBean item, String currUid, String currNick) {
        this.item = item;
        this.currUid = currUid;
        this.currNick = currNick;
    }

    @Override
    public String getId() {
        return String.valueOf(item.mid);
    }

    /** A record is read outside its chat. */
    @Override
    public String getChatLinkId() {
        return null;
    }

    @Override
    public TioMsgType getMsgType() {
        // System-sent rows are always tips whatever their ct. getContentObj does not check this
        // flag, so it still returns the payload for ct.
        if (item.sendbysys == 1) return TioMsgType.tip;

        InnerMsgType innerMsgType = InnerMsgType.valueOf(item.ct);
        // An unrecognized content code comes back as null here and is shown as unknown.
        if (innerMsgType == null) {
            return TioMsgType.unknown;
        }

        switch (innerMsgType) {
            case AUDIO:
                return TioMsgType.audio;
            case IMAGE:
                return TioMsgType.image;
            case VIDEO:
                return TioMsgType.video;
            case FILE:
                return TioMsgType.file;
            case TEXT:
                return TioMsgType.text;
            // Both call kinds share one display type; getContentObj returns item.call for either.
            case CALL_AUDIO:
            case CALL_VIDEO:
                return TioMsgType.call;
            case CARD:
                return TioMsgType.card;
            case RED_PAPER:
                return TioMsgType.redPaper;
            case JOIN_GROUP_APPLY:
                return TioMsgType.joinGroupApply;
            case TEMPLATE:
                return TioMsgType.template;
            case AUTHORITY_CARD:
                return TioMsgType.authorityCard;
            case BLOG:
                return TioMsgType.blog;
            case MERGE_TEXT:
                return TioMsgType.mergeText;
            default:
                return TioMsgType.unknown;
        }
    }

    @Override
    public Long getTime() {
        return TimeUtil.toTimestamp(item.t);
    }

    @Override
    public String getAvatar() {
        TioMsgType msgType = getMsgType();
        // Tip and join-group-application rows have no avatar, and isShowName hides their name as
        // well.
        if (msgType == TioMsgType.tip || msgType == TioMsgType.joinGroupApply) {
            return null;
        } else {
            return ImageUtils.getFullUrl(item.avatar);
        }
    }

    @Override
    public String getName() {
        // String.valueOf turns a null nick into the text "null" rather than returning null.
        return String.valueOf(item.nick);
    }

    @Override
    public boolean isShowName() {
        TioMsgType msgType = getMsgType();
        // A name is shown only on other people's ordinary messages.
        return msgType != TioMsgType.tip
                && !isSendMsg()
                && msgType != TioMsgType.joinGroupApply;
    }

    @Override
    public String getUid() {
        return String.valueOf(item.f);
    }

    @Override
    public String getAitName() {
        return String.valueOf(item.nick);
    }

    @Override
    public Object getContentObj() {
        InnerMsgType msgType = InnerMsgType.valueOf(item.ct);
        if (msgType == null) return null;
        switch (msgType) {
            case TEXT:
            // Text and authority-card messages both carry their payload in c.
            case AUTHORITY_CARD:
                return item.c;
            case CALL_VIDEO:
            case CALL_AUDIO:
                return item.call;
            case AUDIO:
                return item.ac;
            case FILE:
                return item.fc;
            case IMAGE:
                return item.ic;
            case CARD:
                return item.cardc;
            case TEMPLATE:
                return item.temp;
            case VIDEO:
                return item.vc;
            case RED_PAPER:
                return item.red;
            case JOIN_GROUP_APPLY:
                return item.apply;
            case MERGE_TEXT:
                return item.mergeMsg;
            default:
                return null;
        }
    }

    @Override
    public String getContent() {
        if (getMsgType() == TioMsgType.tip) {
            // When no template text is produced, the tip falls through to the c field.
            String tip = MsgTemplate.getTipMsg(item.sysmsgkey, item.opernick, item.tonicks, currNick);
            if (tip != null) {
                return tip;
            }
        }
        // Reached for non-tip rows and for tips with no template text, giving "" when c is null.
        return StringUtils.nullToEmpty(item.c);
    }

    @Override
    public String getResume() {
        return StringUtils.nullToEmpty(item.resume);
    }

    @Override
    public WxMemberPrivilegeBean getWxMemberPrivilege() {
        return item.wxMemberPrivilege;
    }

    @Override
    public boolean isSendMsg() {
        // The numeric sender id is compared as a string; for example, f 42 and currUid "42" mark
        // the row as sent by this user.
        return StringUtils.equals(String.valueOf(item.f), currUid);
    }
}
