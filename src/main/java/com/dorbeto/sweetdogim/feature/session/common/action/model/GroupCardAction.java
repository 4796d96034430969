package com.dorbeto.sweetdogim.feature.session.common.action.model;

import com.dorbeto.sweetdogim.feature.session.common.action.model.base.BaseAction;

public class GroupCardAction extends BaseAction {
    public GroupCardAction() {
        super("群名片");
    }
}
