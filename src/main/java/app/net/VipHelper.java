/*
 * Holds one eagerly created instance; openVip only delegates to VipMainActivity.start with the
 * caller's context, so every VIP-only feature sends users to the same hub.
 */
package app.net;

import android.content.Context;

import com.dorbeto.sweetdogim.feature.vip.main.VipMainActivity;

/**
 * Where a VIP-only feature sends a user who isn't one.
 */
public class VipHelper {
    private static final VipHelper INSTANCE = new VipHelper();

    public static VipHelper getInstance() {
        return INSTANCE;
    }

    public void openVip(Context context) {
        VipMainActivity.start(context);
    }
}
