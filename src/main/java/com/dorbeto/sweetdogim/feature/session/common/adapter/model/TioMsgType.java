/*
 * Lists the kinds of message row; MsgAdapter uses each constant's ordinal as the view type.
 */
package com.dorbeto.sweetdogim.feature.session.common.adapter.model;

/**
 * What a message row shows.
 */
public enum TioMsgType {
    tip, unknown, text, image, audio, video, file, call, card, redPaper, joinGroupApply, template, authorityCard, blog, mergeText
}
