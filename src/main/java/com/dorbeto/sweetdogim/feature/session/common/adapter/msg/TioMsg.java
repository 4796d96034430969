/*
 * Describes a message row abstractly, so the adapter and holders can read id, sender, kind and
 * content whatever the message came from.
 */
package com.dorbeto.sweetdogim.feature.session.common.adapter.msg;

import com.dorbeto.sweetdogim.feature.session.common.adapter.model.TioMsgType;
import com.nortanex.imclient.model.body.wx.WxMemberPrivilegeBean;

/**
 * One row of a chat's message list, whatever it was made from.
 */
public abstract class TioMsg {
    /** The name an @-mention of the sender shows. */
    public abstract String getAitName();

    public abstract String getAvatar();

    public abstract String getChatLinkId();

    public abstract String getContent();

    /** The typed content of the message's kind (image, file, card, ...). */
    public abstract <T> T getContentObj();

    /**
     * MsgAdapter compares this with a mid written as a decimal string.
     */
    public abstract String getId();

    public abstract TioMsgType getMsgType();

    public abstract String getName();

    /** A one-line summary of the message. */
    public abstract String getResume();

    public abstract Long getTime();

    public abstract String getUid();

    public abstract WxMemberPrivilegeBean getWxMemberPrivilege();

    /**
     * For a message that is not a tip, true puts the avatar on the right and the bubble at the
     * end.
     */
    public abstract boolean isSendMsg();

    /**
     * The name is shown only when this is true and the chat type also allows it.
     */
    public abstract boolean isShowName();
}
