/*
 * Main mass-send screen that hands itself to the layout binding and routes the clean and create
 * actions to a MassHairPresenter built over the same binding. The buy-record action opens
 * MassHairRecordActivity. The presenter exists only after onCreate, so the handlers depend on that
 * setup having run.
 */
package com.dorbeto.sweetdogim.feature.home.assistant;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import app.net.ActivityMassHairMainBinding;
import app.net.BaseBindingActivity;
import app.net.MassHairPresenter;
import app.net.MassHairView;

/**
 *  群发主页面
 */
public class MassHairMainActivity extends BaseBindingActivity<ActivityMassHairMainBinding> implements MassHairView {

    public static void start(Context context) {
        Intent intent = new Intent(context, MassHairMainActivity.class);
        context.startActivity(intent);
    }

    @LayoutRes
    @Override
    public int getLayoutId() {
        return 2131558467;
    }

    /**
     * Null until initView; the clean and create handlers dereference it.
     */
    public MassHairPresenter presenter;

    @Override
    public void onCreate(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate because it uses binding from the base class.
        initView();
    }


    public final void initView() {
        binding.setActivity(this);
        presenter = new MassHairPresenter(this, binding);
    }

    /**
     * 清空
     */
    public void clickClean(View view) {
        presenter.clean();
    }
    /**
     * 创建
     */
    public void createMassHair(View view) {
        presenter.createMassHair();
    }

    /**
     * 点击购买记录
     */
    public void clickBuyRecord(View view) {
        MassHairRecordActivity.start(this);
    }
}
