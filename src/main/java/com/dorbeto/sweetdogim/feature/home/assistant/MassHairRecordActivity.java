/*
 * Purchase-record list screen: onCreate titles the bar, creates a MassHairRecordAdapter, gives it
 * an empty-state view and attaches it to the recycler view. The adapter holds no items here, so
 * BaseQuickAdapter shows the empty view in place of rows until data is added.
 */
package com.dorbeto.sweetdogim.feature.home.assistant;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.dorbeto.sweetdogim.feature.home.assistant.adapter.MassHairRecordAdapter;

import app.net.ActivityMassHairRecordBinding;
import app.net.BaseBindingActivity;
import app.net.EmptyViewHelper;

/**
 *  购买记录列表
 */
public class MassHairRecordActivity extends BaseBindingActivity<ActivityMassHairRecordBinding> {
    public static void start(Context context) {
        Intent intent = new Intent(context, MassHairRecordActivity.class);
        context.startActivity(intent);
    }

    public MassHairRecordAdapter adapter;

    @LayoutRes
    @Override
    public int getLayoutId() {
        return 2131558459;
    }


    @Override
    public void onCreate(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initView();
    }

    public final void initView() {
        binding.titleBar.setTitle("购买记录");
        adapter = new MassHairRecordAdapter();
        // The empty view is built with the recycler view as its parent and carries the message
        // that no purchase records exist yet.
        adapter.setEmptyView(EmptyViewHelper.createEmptyView(this, binding.recyclerView, "暂无购买记录", 2131231228));
        binding.recyclerView.setAdapter(adapter);
    }
}
