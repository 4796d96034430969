package com.dorbeto.sweetdogim.feature.session.common.action.model;

import com.dorbeto.sweetdogim.feature.session.common.action.model.base.BaseAction;

public class ShootAction extends BaseAction {
    public ShootAction() {
        super("拍摄");
    }
}
