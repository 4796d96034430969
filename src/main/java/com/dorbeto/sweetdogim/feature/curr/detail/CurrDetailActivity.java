/*
 * Shows the signed-in user's profile and lets each row open its editor. onStart asks the
 * UserInfoPresenter to fetch user info, and onUserInfoLoaded, the CurrUserView callback, copies
 * the UserCurrResp into the bound views and attaches click handlers that capture that same
 * response. The presenter is created in onCreate and detached in onDestroy, so both callbacks rely
 * on onCreate having run first. Results from launched activities are handed on to the presenter's
 * more dialog.
 */
package com.dorbeto.sweetdogim.feature.curr.detail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.dorbeto.sweetdogim.feature.curr.authentication.AuthenticationActivity;
import com.dorbeto.sweetdogim.feature.curr.modify.ModifyActivity;
import com.dorbeto.sweetdogim.feature.curr.modify.model.ModifyType;
import com.nortanex.httpclient.model.response.UserCurrResp;

import app.net.BaseActivity3;
import app.net.TioCurrInfoActivityBinding;
import app.net.CurrUserView;
import app.net.StringUtils;
import app.net.UserInfoPresenter;

public class CurrDetailActivity extends BaseActivity3 implements CurrUserView {
    public TioCurrInfoActivityBinding binding;
    public UserInfoPresenter presenter;

    private void onSexClick(UserCurrResp currResp, View v) {
        presenter.showSexDialog(v.getContext(), currResp.sex);
    }

    private void onRealNameClick(UserCurrResp currResp, View v) {
        if (currResp.realnameflag != 1) {
            AuthenticationActivity.start(this);
        }
    }

    private void onMoreClick(View v) {
        presenter.getMoreDialog().show();
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, CurrDetailActivity.class));
    }

    @Override
    public Activity getActivity() {
        super.getBaseActivity();
        return this;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed on whatever its requestCode, so the more dialog decides which
        // results belong to flows it started.
        presenter.getMoreDialog().onActivityResult(1, requestCode, resultCode, data);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, 2131558770);

        // title
        binding.titleBar.setTitle("个人资料");
        presenter = new UserInfoPresenter(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Requesting in onStart rather than onCreate refetches after returning from ModifyActivity
        // or AuthenticationActivity, so edited values appear on screen.
        presenter.requestUserInfo();
    }

    @Override
    public void onUserInfoLoaded(UserCurrResp currResp) {
        // avatar
        binding.ivAvatar.loadUrl(currResp.avatar);
        // nick
        binding.tvNick.setText(StringUtils.nullToEmpty(currResp.nick));
        // chat num
        binding.tvImNo.setText(StringUtils.nullToEmpty(String.valueOf(currResp.imNo)));
        // sex
        binding.tvSex.setText(StringUtils.nullToEmpty(currResp.getSex()));

        // sign
        binding.tvSign.setText(StringUtils.nullToEmpty(currResp.sign));
        // region
        binding.tvRegion.setText(StringUtils.nullToEmpty(currResp.getRegion()));

        binding.tvRealName.setText(currResp.realnameflag == 1 ? "已实名" : "去认证");

        // click listener
        binding.rlNick.setOnClickListener(v ->
                ModifyActivity.start(v.getContext(), ModifyType.CURR_NICK, currResp.nick));
        // Listeners are set again on each load, so the editors receive the latest nick or sign as
        // their starting text.
        binding.rlSign.setOnClickListener(v ->
                ModifyActivity.start(v.getContext(), ModifyType.CURR_SIGN, currResp.sign));
        binding.rlSex.setOnClickListener(v -> onSexClick(currResp, v));
        binding.rlRealName.setOnClickListener(v -> onRealNameClick(currResp, v));
        binding.rlMore.setOnClickListener(this::onMoreClick);
    }
}
