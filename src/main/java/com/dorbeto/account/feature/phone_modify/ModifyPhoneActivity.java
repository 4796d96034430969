/*
 * Runs the phone-number change as pages of a ViewPager. Pages move forward only through nextPage,
 * and the back key steps backward. A PhoneModifyPresenter is made and initialised in onCreate and
 * detached in onDestroy. initPager is the PhoneModifyView callback that creates pagerAdapter, and
 * onBackPressed and nextPage both read pagerAdapter, so they rely on initPager having run first.
 */
package com.dorbeto.account.feature.phone_modify;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.dorbeto.account.R;

import app.net.BaseBindingActivity;
import app.net.PhoneModifyPresenter;
import app.net.MainPagerAdapter;
import app.net.ModifyPhoneBinding;
import app.net.NavigationUtils;
import app.net.PhoneModifyView;

/**
 * 换绑手机
 */
public class ModifyPhoneActivity extends BaseBindingActivity<ModifyPhoneBinding> implements PhoneModifyView {
    public PhoneModifyPresenter controller;
    public MainPagerAdapter pagerAdapter;

    public static void start(Context context) {
        Intent starter = new Intent(context, ModifyPhoneActivity.class);
        context.startActivity(starter);
    }

    @Override
    public Integer getActionBarTitleRes() {
        return -1;
    }

    @Override
    public void initPager() {
        // 设置ViewPager的适配器
        pagerAdapter = new MainPagerAdapter(getSupportFragmentManager());

        // The limit equals the page count, so every page stays alive off screen and keeps its
        // state when the user steps back.
        binding.viewPager.setOffscreenPageLimit(pagerAdapter.getCount());
        binding.viewPager.setAdapter(pagerAdapter);

        // Swiping is turned off, so only nextPage and onBackPressed change the page.
        binding.viewPager.setScrollEnabled(false);
    }

    @Override
    public void onBackPressed() {
        int pos = binding.viewPager.getCurrentItem();
        // Example with 3 pages: on page 2 back calls NavigationUtils.finishFlow, on page 1 it goes
        // to page 0, and on page 0 the screen closes normally. With a single page, page 0 is also
        // the last, so finishFlow runs.
        if (pos == pagerAdapter.getCount() - 1) {
            NavigationUtils.finishFlow();
        } else if (pos > 0 && pos < pagerAdapter.getCount() - 1) {
            binding.viewPager.setCurrentItem(pos - 1);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        controller = new PhoneModifyPresenter(this);
        controller.init();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        controller.detachView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.account_modify_activity;
    }

    public void nextPage() {
        int pos = binding.viewPager.getCurrentItem();
        // Stops at the last page: with 3 pages, a call on page 2 does nothing.
        if (pos < pagerAdapter.getCount() - 1) {
            pos++;
            binding.viewPager.setCurrentItem(pos);
        }
    }

}
