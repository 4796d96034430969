package com.dorbeto.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dorbeto.account.feature.login.LoginActivity;
import com.dorbeto.account.feature.register.RegisterActivity;
import com.nortanex.httpclient.model.request.UserCurrReq;
import com.nortanex.httpclient.model.response.UserCurrResp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.net.ApiCallback;
import app.net.AppContext;
import app.net.AppState;
import app.net.TestServer;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private LoginActivity activity;

    @Before
    public void setUp() {
        TestServer.get();
        activity = Robolectric.setupActivity(LoginActivity.class);
    }

    private void login(String account, String password) {
        activity.binding.editTextLayout1.setText(account);
        activity.binding.editTextLayout2.setText(password);
        activity.binding.editTextLayout3.performClick();
    }

    @Test
    public void registeredAccountLogsInAndOpensTheMainScreenWithASessionThatLasts() {
        Steps.register("login_ok", "secret1");
        login("login_ok", "secret1");
        TestServer.await(activity::isFinishing);
        Intent next = shadowOf(AppContext.getApp()).getNextStartedActivity();
        assertEquals("com.dorbeto.sweetdogim.feature.main.MainActivity", next.getComponent().getClassName());
        assertEquals("login_ok", AppState.getUser().nick);
        // The session cookie is kept in preferences, so a later start is still logged in.
        assertTrue(AppContext.getApp().getSharedPreferences("cookies", 0).getAll().toString().contains("tio_session"));
        UserCurrResp[] curr = new UserCurrResp[1];
        new UserCurrReq().executeAsync(new ApiCallback<UserCurrResp>() {
            @Override
            public void onSuccess(UserCurrResp data) {
                curr[0] = data;
            }
        });
        TestServer.await(() -> curr[0] != null);
        assertEquals(AppState.getUserId(), curr[0].id);
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndStays() {
        Steps.register("login_bad", "secret1");
        login("login_bad", "wrong");
        TestServer.await(() -> Steps.toast() != null);
        assertEquals("账号或密码错误", Steps.toast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void emptyFieldIsNamedAndLinksOpenTheAccountScreens() {
        login("", "");
        assertEquals("请输入账号", Steps.toast());
        activity.binding.editTextLayout4.performClick();
        assertEquals(RegisterActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
