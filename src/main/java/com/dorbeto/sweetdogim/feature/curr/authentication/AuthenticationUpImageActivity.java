/*
 * Collects front and back ID photos and submits them with the name, ID number and user id passed
 * in the Intent. Tapping either photo sets isFront and opens the presenter's uploader.
 * onActivityResult forwards results to the uploader. onOssFileUploaded stores the returned URL on
 * whichever side isFront marks and loads it into that side's image view. Submit requires both
 * URLs, then calls submitData; onSubmitted toasts and closes.
 */
package com.dorbeto.sweetdogim.feature.curr.authentication;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.dorbeto.sweetdogim.R;
import com.nortanex.httpclient.model.BaseResp;
import com.nortanex.httpclient.model.response.FaceVerifyResultResp;
import com.nortanex.httpclient.model.response.OssFileResp;

import app.net.ActivityAuthenticationUpimageBinding;
import app.net.AuthenticationView;
import app.net.BaseBindingActivity;
import app.net.FaceVerifyPresenter;
import app.net.ToastUtil;

public class AuthenticationUpImageActivity extends BaseBindingActivity<ActivityAuthenticationUpimageBinding> implements AuthenticationView {

    public static void start(Context context, String userId, String name, String idCardNumber) {

        Intent starter = new Intent(context, AuthenticationUpImageActivity.class);
        // "id" carries userId, and "carid" carries idCardNumber.
        starter.putExtra("name", name);
        starter.putExtra("carid", idCardNumber);
        starter.putExtra("id", userId);
        context.startActivity(starter);
    }

    public String realName;
    public String userId;
    public String idCardNumber;
    public FaceVerifyPresenter presenter;

    @Override
    public void onOssFileUploaded(OssFileResp data) {
        /**
         * 上传成功的回调
         */
        if (isFront) {
            // isFront holds the side tapped last, so the upload result goes to that side's URL and
            // image view.
            frontUrl = data.data;
            binding.frontImage.loadUrl(frontUrl);
        } else {
            backUrl = data.data;
            binding.backImage.loadUrl(backUrl);
        }
    }

    public void clickFront(View view) {
        isFront = true;
        presenter.getUploader(this).show();

    }

    public void clickOpposite(View view) {
        isFront = false;
        presenter.getUploader(this).show();

    }

    public void clickSubmit(View view) {

        // Both sides are checked in turn, front first. A null or empty URL stops submission with a
        // toast naming the missing side.
        if (TextUtils.isEmpty(frontUrl)) {
            ToastUtil.showToastIfNotEmpty("请上传身份证正面照片");
            return;
        }

        if (TextUtils.isEmpty(backUrl)) {
            ToastUtil.showToastIfNotEmpty("请上传身份证反面照片");
            return;
        }

        // Argument order is userId, realName, idCardNumber, then the front and back URLs.
        presenter.submitData(userId, realName, idCardNumber, frontUrl, backUrl);
    }

    @Override
    public void onSubmitted(BaseResp data) {
        ToastUtil.showToastIfNotEmpty("已提交审核，请耐心等待");
        // Closes the screen after the toast without reading any field of the reply.
        finish();
    }

    @Override
    public void onFaceVerifyResult(FaceVerifyResultResp data) {

    }


    /**
     * Defaults to false, so the back side is selected until the front is tapped.
     */
    public boolean isFront;
    public String frontUrl, backUrl;

    @Override
    public int getLayoutId() {
        return R.layout.activity_authentication_upimage;
    }

    public final void initView() {
        binding.setData(this);
        // Extras are read after super.onCreate, and the presenter is built here before any click
        // can reach it.
        idCardNumber = getIntent().getStringExtra("carid");
        realName = getIntent().getStringExtra("name");
        userId = getIntent().getStringExtra("id");
        presenter = new FaceVerifyPresenter(this);
    }

    @Override
    public void onCreate(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded, with the constant 3 as the first argument, so the uploader
        // can pick out its own requests.
        presenter.getUploader(this).onActivityResult(3, requestCode, resultCode, data);

    }

    @Override
    public Activity getActivity() {
        super.getActivity();
        return AuthenticationUpImageActivity.this;
    }
}
