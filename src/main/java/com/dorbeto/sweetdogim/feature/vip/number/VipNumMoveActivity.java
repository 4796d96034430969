/*
 * Sets up a screen with a transparent status bar, a number grid driven by VipNumListAdapter, and a
 * title bar whose right text calls onSubmit. All setup happens in initView, which onCreate runs
 * after the base class has created the binding.
 */
package com.dorbeto.sweetdogim.feature.vip.number;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.dorbeto.sweetdogim.R;
import com.dorbeto.sweetdogim.feature.vip.number.adapter.VipNumListAdapter;

import app.net.BaseBindingActivity;
import app.net.GridSpaceItemDecoration;
import app.net.ActivityVipNumMoveBinding;

public class VipNumMoveActivity extends BaseBindingActivity<ActivityVipNumMoveBinding> {
    public static void start(Context context) {
        Intent intent = new Intent(context, VipNumMoveActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_vip_num_move;
    }

    // 靓号列表相关 ---------------------------------------------------------------------------------
    public VipNumListAdapter listAdapter;

    /**
     * init view
     */
    @Override
    public void onCreate(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView uses binding, so it must run after super.onCreate, as in the other screens.
        initView();
    }

    @Override
    public Integer getStatusBarColor() {
        // Fully transparent, so the layout's statusBar view shows through.
        return Color.parseColor("#00000000");
    }

    @Override
    public View getStatusBarView() {
        return binding.statusBar;
    }

    public final void initView() {
        // The adapter is created before being attached to numberList below.
        listAdapter = new VipNumListAdapter();

        binding.titleBar.getTvRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The title bar's right text is the only trigger shown for onSubmit.
                onSubmit();
            }
        });
        binding.numberList.addItemDecoration(new GridSpaceItemDecoration(5, 20, false));
        binding.numberList.setAdapter(listAdapter);
    }

    public void onSubmit() {

    }
}
