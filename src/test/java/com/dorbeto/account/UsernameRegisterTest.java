/*
 * Checks the username register screen and the third-party login routes. Register refuses an empty
 * nickname and then an unticked agreement. Once the agreement is ticked, it creates an account
 * that logs in by username and shows a success popup. The agreement link opens the in-app browser
 * on a page the test server serves, and the login link opens login. The third-party route shows
 * the install-required toast, and its entry activity finishes at once.
 */
package com.dorbeto.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.dorbeto.account.feature.login.LoginActivity;
import com.dorbeto.sweetdogim.feature.account.register.RegisterActivity;
import com.dorbeto.sweetdogim.wxapi.WXEntryActivity;
import com.nortanex.androidutils.feature.browser.TioBrowserActivity;
import com.nortanex.httpclient.model.request.LoginReq;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.net.ApiClient;
import app.net.TestServer;
import okhttp3.OkHttpClient;
import okhttp3.Request;

@RunWith(RobolectricTestRunner.class)
public class UsernameRegisterTest {
    @Before
    public void setUp() {
        TestServer.get();
    }

    @Test
    public void registerRefusesEmptyFieldsAndTheUntickedAgreementThenLeadsToLogin() throws Exception {
        RegisterActivity activity = Robolectric.setupActivity(RegisterActivity.class);
        activity.binding.tvRegister.performClick();
        // The nickname is checked first, so its toast comes before any other refusal.
        assertEquals("请输入昵称", Steps.toast());
        activity.binding.etNickname.setText("小红");
        activity.binding.etUsername.setText("xiaohong");
        activity.binding.etPassword.setText("secret1");
        activity.binding.tvRegister.performClick();
        assertEquals("请同意服务协议和隐私政策", Steps.toast());
        // Clicking `llAgree` ticks the agreement.
        activity.binding.llAgree.performClick();
        activity.binding.tvRegister.performClick();
        // Waits for a showing `AppCompatDialog` that is not an `AlertDialog`, which sets the
        // success popup apart from any alert the screen might show.
        TestServer.await(() -> ShadowDialog.getLatestDialog() instanceof AppCompatDialog && ShadowDialog.getLatestDialog().isShowing()
                && !(ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog));
        // The popup's root is the first child of the content frame, and its first child holds the
        // title text.
        ViewGroup popup = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("注册成功", ((TextView) popup.getChildAt(0)).getText().toString());
        // The account is the username, the nickname only a name.
        assertEquals(null, Steps.send(new LoginReq("xiaohong", "secret1")));

        activity.binding.tvUserAgreement.performClick();
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(TioBrowserActivity.class.getName(), page.getComponent().getClassName());
        String url = page.getStringExtra("KEY_URL");
        // The agreement page's address is built on the API base URL.
        assertEquals(ApiClient.getBaseUrl() + "/appinsert/useragreement.html", url);
        TioBrowserActivity browser = Robolectric.buildActivity(TioBrowserActivity.class, page).setup().get();
        // The browser loads exactly the address it was given.
        assertEquals(url, shadowOf(browser.binding.webView).getLastLoadedUrl());
        // Fetches the same page over HTTP to prove the test server really serves it.
        String html = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().string();
        assertTrue(html.contains("用户协议"));

        activity.binding.tvLogin.performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void weChatRoutesEndWhereTheSdkFindsNoWeChat() {
        com.dorbeto.account.feature.login_sms.SmsLoginActivity login = Robolectric.setupActivity(com.dorbeto.account.feature.login_sms.SmsLoginActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        // Built with null attributes just to be clicked; the click shows a toast when the app it
        // needs is absent.
        new com.dorbeto.account.widget.ThirdPartyLoginView(login, null).performClick();
        assertEquals("请先安装微信", Steps.toast());
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, new Intent()).setup().get();
        // With an empty intent the entry activity finishes itself at once.
        assertTrue(entry.isFinishing());
    }
}
