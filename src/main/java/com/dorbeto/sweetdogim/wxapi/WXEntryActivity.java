/*
 * Entry activity whose only role is to give the WXHelperActivity base the shared SocialHelper held
 * by the TioSocial singleton.
 */
package com.dorbeto.sweetdogim.wxapi;

import com.dorbeto.social.TioSocial;
import com.nortanex.social.SocialHelper;
import com.nortanex.social.WXHelperActivity;

public class WXEntryActivity extends WXHelperActivity {

    /**
     * 提供社交登录工具类
     */
    @Override
    public SocialHelper getSocialHelper() {
        return TioSocial.INSTANCE.socialHelper;
    }
}
