package com.dorbeto.sweetdogim.feature.session.common.action.model;

import com.dorbeto.sweetdogim.feature.session.common.action.model.base.BaseAction;

public class FixedTimeAction extends BaseAction {
    public FixedTimeAction() {
        super("定时消息");
    }
}
