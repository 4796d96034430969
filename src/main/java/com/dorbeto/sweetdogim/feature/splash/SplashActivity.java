/*
 * Launch screen: it marks the app as needing its lock, closes at once when its task is only being
 * brought to the front, and otherwise shows the splash layout and hands control to a
 * SplashPresenter, which reports back through openLogin or openMain. Deep-link query values read
 * in onResume are kept in fields and passed on to MainActivity when openMain runs.
 */
package com.dorbeto.sweetdogim.feature.splash;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.dorbeto.account.feature.login.LoginActivity;
import com.dorbeto.sweetdogim.R;
import com.dorbeto.sweetdogim.feature.main.MainActivity;

import app.net.AppState;
import app.net.BaseActivity3;
import app.net.SplashPresenter;
import app.net.SplashView;

public class SplashActivity extends BaseActivity3 implements SplashView {
    @Nullable
    public SplashPresenter presenter;

    public String friendUid = "";
    public String groupId = "";

    @Override
    public void openLogin() {
        LoginActivity.start(this);
    }

    @Override
    public void openMain() {
        MainActivity.startWithTarget(this, friendUid, groupId);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        AppState.setLockRequired(true);

        super.onCreate(savedInstanceState);

        // 任务被带到前台时不再重复启动
        boolean broughtToFront = (getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) > 0;
        // Finishing here keeps a second splash and presenter from starting over a task that is
        // already running, so presenter stays null in this case.
        if (broughtToFront) {
            finish();
            return;
        }

        setContentView(R.layout.activity_splash);
        presenter = new SplashPresenter(this);
        presenter.init();
        BaseActivity3.setupActivity(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (Intent.ACTION_VIEW.equals(getIntent().getAction())) {
            Uri uri = getIntent().getData();
            if (uri != null) {
                // getQueryParameter returns null for an absent key, so a link without friendUid or
                // groupId replaces the empty default with null.
                friendUid = uri.getQueryParameter("friendUid");
                groupId = uri.getQueryParameter("groupId");
            }
        }
    }
}
