/*
 * Exercises the digit lock panel in its modes, chosen by the `type` extra. The test logs in a user
 * and then opens panels in order: set the lock, take it off with the old password, set the new
 * one, and turn it off. Each finishing panel is checked for its result code. At start-up the
 * unlock panel cannot be dismissed. Five wrong entries end the session on both the app and the
 * server, and a separate password opens the linked account instead.
 */
package com.dorbeto.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.dorbeto.account.feature.digital_code_lock.NumLockPanelActivity;
import com.dorbeto.account.feature.login.LoginActivity;
import com.nortanex.httpclient.model.request.BindSubAccountReq;
import com.nortanex.httpclient.model.request.SmsBeforeReq;
import com.nortanex.httpclient.model.request.SmsCodeReq;
import com.nortanex.httpclient.model.request.UserCurrReq;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import app.net.AppContext;
import app.net.AppState;
import app.net.TestServer;

@RunWith(RobolectricTestRunner.class)
public class NumLockTest {
    @Before
    public void setUp() {
        TestServer.get();
    }

    /**
     * A fresh panel each call, built from the application context with the mode in the `type`
     * extra.
     */
    private static NumLockPanelActivity open(int type) {
        Intent intent = new Intent(AppContext.getApp(), NumLockPanelActivity.class).putExtra("type", type);
        return Robolectric.buildActivity(NumLockPanelActivity.class, intent).setup().get();
    }

    /** Enters password on a fresh panel of type and returns the result code it finished with. */
    private static int enter(int type, String... passwords) {
        NumLockPanelActivity activity = open(type);
        for (String password : passwords) {
            Steps.type(activity.getNumLockPanel(), password);
        }
        // A panel that succeeds finishes itself, possibly after a server reply, hence the wait.
        TestServer.await(activity::isFinishing);
        ShadowActivity shadow = shadowOf(activity);
        // Every successful panel also puts 200 in the `code` extra of its result intent, whatever
        // its result code.
        assertEquals(200, shadow.getResultIntent().getIntExtra("code", 0));
        return shadow.getResultCode();
    }

    @Test
    public void setChangeAndTurnOffTheAppLock() {
        Steps.register("lock_user", "secret1");
        Steps.login("lock_user", "secret1");
        NumLockPanelActivity first = open(1);
        Steps.type(first.getNumLockPanel(), "123456");
        assertEquals("请再输入一次密码", first.getTitleView().getText().toString());
        Steps.type(first.getNumLockPanel(), "123450");
        assertEquals("两次密码不一致请重新输入", first.getTitleView().getText().toString());
        // This single matching entry finishes the panel, so a mismatch keeps the first password
        // and only asks for the repeat again.
        Steps.type(first.getNumLockPanel(), "123456");
        TestServer.await(first::isFinishing);
        assertEquals(4097, shadowOf(first).getResultCode());

        // Change: off with the old password (10), then set the new one twice (11).
        NumLockPanelActivity change = open(10);
        Steps.type(change.getNumLockPanel(), "000000");
        TestServer.await(() -> "密码错误".equals(Steps.toast()));
        // The tip counts down the remaining tries: four after the first miss, so five in all.
        assertEquals("密码错误，还可以再输入4次", change.getTipView().getText().toString());
        Steps.type(change.getNumLockPanel(), "123456");
        TestServer.await(change::isFinishing);
        assertEquals(4112, shadowOf(change).getResultCode());
        // The new password must match twice, and then type 0 accepts it once.
        assertEquals(4113, enter(11, "654321", "654321"));
        assertEquals(4096, enter(0, "654321"));
    }

    @Test
    public void fifthWrongCodeAtStartEndsTheSession() {
        Steps.register("locked_out", "secret1");
        Steps.login("locked_out", "secret1");
        enter(1, "111111", "111111");
        NumLockPanelActivity unlock = open(4);
        // At start-up the unlock panel shows no close button and ignores back, so the user cannot
        // skip it.
        assertEquals(View.GONE, unlock.binding.closeButton.getVisibility());
        unlock.onBackPressed();
        assertFalse(unlock.isFinishing());
        for (int miss = 1; miss <= 5; miss++) {
            Steps.type(unlock.getNumLockPanel(), "222222");
            // Copied into a final local so the lambda can capture it.
            int expected = miss;
            // Waits for each miss to be counted before typing the next, so the five entries are
            // judged one at a time.
            TestServer.await(() -> unlock.errorCount == expected);
        }
        TestServer.await(() -> AppState.getUser() == null);
        assertEquals(LoginActivity.class.getName(), shadowOf(unlock).getNextStartedActivity().getComponent().getClassName());
        // The server-side session is gone too: the current-user request is refused with the
        // login-required message.
        assertEquals("请先登录", Steps.send(new UserCurrReq()));
    }

    @Test
    public void clearCachePasswordAtStartOpensTheLinkedAccount() {
        Steps.registerPhone("13800000011", "secret1");
        Steps.registerPhone("13800000012", "secret2");
        Steps.login("13800000011", "secret1");
        // Binds the second phone's account to the logged-in one: first a code request, then the
        // code read back from the test server.
        Steps.call(new SmsBeforeReq("3", "13800000012"));
        Steps.call(new SmsCodeReq("3", "13800000012", standin.Accounts.captcha("13800000012")));
        Steps.call(new BindSubAccountReq("13800000012", standin.Accounts.smsCode("13800000012"), 1, ""));
        // An app lock must exist before the separate type 3 password is set.
        enter(1, "111111", "111111");
        assertEquals(4099, enter(3, "333333", "333333"));

        NumLockPanelActivity unlock = open(4);
        Steps.type(unlock.getNumLockPanel(), "333333");
        // Entering the type 3 password instead of the app lock switches `AppState` to the linked
        // account and finishes the panel.
        TestServer.await(() -> "13800000012".equals(AppState.getPhone()));
        assertTrue(unlock.isFinishing());
    }
}
