/*
 * Sends a group's card: onClick opens the group picker, and its answer builds a CARD message
 * naming the picked group.
 */
package com.dorbeto.sweetdogim.feature.session.common.action.model;

import android.content.Intent;

import com.dorbeto.sweetdogim.feature.group.card.GroupCardActivity;
import com.dorbeto.sweetdogim.feature.session.common.action.model.base.BaseAction;
import com.nortanex.imclient.model.body.wx.WxChatReq;
import com.nortanex.imclient.model.body.wx.msg.InnerMsgCard;
import com.nortanex.imclient.model.body.wx.msg.InnerMsgType;

/**
 * Picks one of my groups and sends its card.
 */
public class GroupCardAction extends BaseAction {
    public GroupCardAction() {
        super("群名片");
    }

    @Override
    public void onClick() {
        GroupCardActivity.startWithCard(getActivity(), true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an answer with request 1001, result 1002 and a group id is taken. UserCardAction
        // checks the same two codes, so the extra is what tells the two pickers' answers apart.
        if (requestCode != 1001 || resultCode != 1002 || !data.hasExtra("extra_group_id")) return;
        WxChatReq req = page.newMsg(InnerMsgType.CARD);
        req.cardc = new InnerMsgCard(InnerMsgCard.GROUP, data.getStringExtra("extra_group_id"));
        send(req);
    }
}
