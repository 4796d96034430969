package com.dorbeto.sweetdogim.feature.session.common.action.model;

import com.dorbeto.sweetdogim.feature.session.common.action.model.base.BaseAction;

public class FileAction extends BaseAction {
    public FileAction() {
        super("文件");
    }
}
