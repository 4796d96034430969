package com.dorbeto.sweetdogim.feature.session.common.action.model.base;

import java.io.Serializable;

/**
 * One entry of a chat's actions panel; the list travels in the screen's intent.
 */
public abstract class BaseAction implements Serializable {
    public final String title;

    protected BaseAction(String title) {
        this.title = title;
    }
}
