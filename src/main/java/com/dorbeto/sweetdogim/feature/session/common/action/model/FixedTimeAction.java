/*
 * Opens the list of this group's timed messages for the signed-in user.
 */
package com.dorbeto.sweetdogim.feature.session.common.action.model;

import com.dorbeto.sweetdogim.feature.group.fixedmsg.FixedMsgListActivity;
import com.dorbeto.sweetdogim.feature.session.common.action.model.base.BaseAction;

import app.net.AppState;
import app.net.GroupSessionFragment;

/**
 * Opens this group's timed messages.
 */
public class FixedTimeAction extends BaseAction {
    public FixedTimeAction() {
        super("定时消息");
    }

    @Override
    public void onClick() {
        // The cast only succeeds on a group chat page, and the user id is passed as a string.
        FixedMsgListActivity.start(getActivity(), ((GroupSessionFragment) page).getGroupId(), String.valueOf(AppState.getUserId()));
    }
}
