/*
 * One eagerly created SocialHelper for the whole app, built once when the class loads, with the
 * WeChat app id read from a system property.
 */
package com.dorbeto.social;

import com.nortanex.social.SocialHelper;

/**
 * The app's one SocialHelper. The WeChat app id is the setting "tio.wx.appid".
 */
public final class TioSocial {
    public static final TioSocial INSTANCE = new TioSocial();

    public final SocialHelper socialHelper = new SocialHelper(System.getProperty("tio.wx.appid", ""));

    private TioSocial() {
    }
}
