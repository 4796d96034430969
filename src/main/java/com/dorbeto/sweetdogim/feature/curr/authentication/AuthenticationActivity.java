/*
 * Runs identity verification from an entered name and ID number. Submit sends both with
 * FaceVerifyUtils meta info to presenter.certify. onFaceVerifyResult shows a success toast on code
 * 200. Otherwise it opens AuthenticationUpImageActivity with data.data and the two inputs. Either
 * way it closes this screen. The submit and upload callbacks are empty here because this screen
 * only reacts to the verify result.
 */
package com.dorbeto.sweetdogim.feature.curr.authentication;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dorbeto.sweetdogim.R;
import com.nortanex.httpclient.model.BaseResp;
import com.nortanex.httpclient.model.response.FaceVerifyResultResp;
import com.nortanex.httpclient.model.response.OssFileResp;

import app.net.AuthenticationActivityBinding;
import app.net.AuthenticationView;
import app.net.BaseBindingActivity;
import app.net.FaceVerifyPresenter;
import app.net.FaceVerifyUtils;
import app.net.ToastUtil;

public class AuthenticationActivity extends BaseBindingActivity<AuthenticationActivityBinding> implements AuthenticationView {

    private void submitVerify(View view) {

        // Input text is read at click time, so edits up to the tap are what get sent.
        presenter.certify(binding.nameInput.getText().toString(), binding.idCardInput.getText().toString(), FaceVerifyUtils.getMetaInfo());
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, AuthenticationActivity.class);
        context.startActivity(starter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.authentication_activity;
    }

    public void bindListeners() {
        binding.submitButton.setOnClickListener((view) -> submitVerify(view));

    }

    @Override
    public Integer getStatusBarColor() {
        return -1;
    }

    @Override
    public View getStatusBarView() {
        return binding.statusBar;
    }

    @Override
    public Boolean getStatusBarLightMode() {
        return true;
    }

    public FaceVerifyPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.setData(this);
        // The presenter is created before bindListeners, so the submit handler never sees a null
        // presenter.
        presenter = new FaceVerifyPresenter(this);
        this.bindListeners();
    }

    @Override
    public void onSubmitted(BaseResp data) {

    }

    @Override
    public void onFaceVerifyResult(FaceVerifyResultResp data) {
        if (data.code == 200) {
            ToastUtil.showToastIfNotEmpty("成功");
        } else {
            // data.data fills the userId parameter, and the current input text supplies the name
            // and ID number.
            AuthenticationUpImageActivity.start(this, data.data, binding.nameInput.getText().toString(), binding.idCardInput.getText().toString());
        }
        // Runs after both branches, so this screen never stays open once a result arrives.
        finish();
    }

    @Override
    public void onOssFileUploaded(OssFileResp data) {

    }

    @Override
    public Activity getActivity() {
        super.getActivity();
        return this;
    }
}
