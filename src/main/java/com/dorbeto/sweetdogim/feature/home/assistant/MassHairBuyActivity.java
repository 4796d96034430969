/*
 * Purchase screen that adds nothing beyond its layout resource for the binding base class; start
 * opens it from the given Context with an Intent carrying no extras.
 */
package com.dorbeto.sweetdogim.feature.home.assistant;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.LayoutRes;

import app.net.ActivityMassHairBuyBinding;
import app.net.BaseBindingActivity;

/**
 *  购买页面
 */
public class MassHairBuyActivity extends BaseBindingActivity<ActivityMassHairBuyBinding> {
    public static void start(Context context) {
        Intent intent = new Intent(context, MassHairBuyActivity.class);
        context.startActivity(intent);
    }

    @LayoutRes
    @Override
    public int getLayoutId() {
        return 2131558469;
    }


}
