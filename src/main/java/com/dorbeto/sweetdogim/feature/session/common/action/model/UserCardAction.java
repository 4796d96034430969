/*
 * Sends a friend's card: onClick opens the friend picker, and its answer builds a CARD message
 * naming that user.
 */
package com.dorbeto.sweetdogim.feature.session.common.action.model;

import android.content.Intent;

import com.dorbeto.sweetdogim.feature.session.common.action.model.base.BaseAction;
import com.dorbeto.sweetdogim.feature.user.selectfriend.SelectFriendActivity;
import com.nortanex.imclient.model.body.wx.WxChatReq;
import com.nortanex.imclient.model.body.wx.msg.InnerMsgCard;
import com.nortanex.imclient.model.body.wx.msg.InnerMsgType;

/**
 * Picks a friend and sends their card.
 */
public class UserCardAction extends BaseAction {
    public UserCardAction() {
        super("名片");
    }

    @Override
    public void onClick() {
        SelectFriendActivity.start(getActivity());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Needs request 1001, result 1002 and a uid extra. GroupCardAction checks the same codes,
        // and the extra keeps the two answers apart.
        if (requestCode != 1001 || resultCode != 1002 || !data.hasExtra("extra_uid")) return;
        WxChatReq req = page.newMsg(InnerMsgType.CARD);
        // The uid arrives as an int and is put into the card as a string. The default 0 is not
        // used, because the extra was checked above.
        req.cardc = new InnerMsgCard(InnerMsgCard.USER, String.valueOf(data.getIntExtra("extra_uid", 0)));
        send(req);
    }
}
