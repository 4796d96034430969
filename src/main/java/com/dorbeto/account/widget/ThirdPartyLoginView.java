/*
 * A login button that drives WeChat login. A tap asks SocialHelper for an authorization code,
 * WxLoginReq exchanges that code with the server, and success joins the password login's
 * onLoggedIn path. Errors from WeChat are shown as a toast.
 */
package com.dorbeto.account.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.dorbeto.account.feature.login.LoginActivity;
import com.dorbeto.social.TioSocial;
import com.nortanex.httpclient.model.request.WxLoginReq;
import com.nortanex.social.SocialHelper;

import app.net.ApiCallback;
import app.net.ToastUtil;

/**
 * The login screens' third-party login: logs in with the user's WeChat account.
 */
public class ThirdPartyLoginView extends AppCompatTextView {
    public ThirdPartyLoginView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("微信登录");
        setGravity(Gravity.CENTER);
        // The view's context must be an Activity, both for the WeChat call and for onLoggedIn,
        // which finishes it; otherwise the cast fails.
        setOnClickListener(v -> TioSocial.INSTANCE.socialHelper.loginWX((Activity) getContext(), new SocialHelper.LoginCallback() {
            @Override
            public void onLoginSuccess(String code) {
                // The code comes from WeChat, not from the user; the server turns it into a
                // session.
                new WxLoginReq(code).executeAsync(new ApiCallback<Void>() {
                    @Override
                    public void onSuccess(Void data) {
                        LoginActivity.onLoggedIn((Activity) getContext());
                    }
                });
            }

            @Override
            public void onLoginError(String msg) {
                ToastUtil.showToast(msg);
            }
        }));
    }

    /**
     * Results of screens started for the login screens. WeChat answers through WXEntryActivity,
     * not through results, so none of them is for WeChat login.
     */
    public static void handleActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
