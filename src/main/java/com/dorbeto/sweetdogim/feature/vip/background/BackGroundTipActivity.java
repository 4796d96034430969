/*
 * Displays the VIP background tip layout with no behavior of its own; start launches it from any
 * Context without extras, and getLayoutId is its only override.
 */
package com.dorbeto.sweetdogim.feature.vip.background;

import android.content.Context;
import android.content.Intent;

import com.dorbeto.sweetdogim.R;

import app.net.ActivityVipBackgroundTipBinding;
import app.net.BaseBindingActivity;

public class BackGroundTipActivity
    extends BaseBindingActivity<ActivityVipBackgroundTipBinding> {

  public static void start(Context context) {
    Intent intent = new Intent(context, BackGroundTipActivity.class);
    context.startActivity(intent);
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_vip_background_tip;
  }

}
