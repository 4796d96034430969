package com.dorbeto.sweetdogim.feature.session.common.model;

/**
 * 会话类型。
 */
public enum SessionType {
    /**
     * GroupSessionActivity.getSessionType always returns this value.
     */
    GROUP, // 群
    P2P, // 单聊
    RECORD,
}
