package com.dorbeto.sweetdogim.feature.session.common.action.model;

import com.dorbeto.sweetdogim.feature.session.common.action.model.base.BaseAction;

public class ImageAction extends BaseAction {
    public ImageAction() {
        super("图片");
    }
}
