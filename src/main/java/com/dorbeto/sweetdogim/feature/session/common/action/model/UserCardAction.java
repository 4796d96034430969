package com.dorbeto.sweetdogim.feature.session.common.action.model;

import com.dorbeto.sweetdogim.feature.session.common.action.model.base.BaseAction;

public class UserCardAction extends BaseAction {
    public UserCardAction() {
        super("名片");
    }
}
