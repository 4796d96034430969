/*
 * Logs in with a texted code, against the test server. The phone is registered first, and then the
 * code is requested from the fragment. A deliberately wrong code is refused and the screen stays.
 * The real code, read from `Accounts`, logs in, stores the phone in `AppState` and starts the main
 * screen from the application context. A second test checks that recreation leaves one login
 * fragment.
 */
package com.dorbeto.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import com.dorbeto.account.feature.login_sms.SmsLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.net.AppContext;
import app.net.AppState;
import app.net.LoginSmsFragment;
import app.net.TestServer;
import standin.Accounts;

@RunWith(RobolectricTestRunner.class)
public class SmsLoginTest {
    @Test
    public void codeTextedToThePhoneLogsIn() {
        TestServer.get();
        Steps.registerPhone("13800000001", "secret1");
        SmsLoginActivity activity = Robolectric.setupActivity(SmsLoginActivity.class);
        // Lets the activity attach its fragment before `getFragments().get(0)` reads it.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        LoginSmsFragment fragment = (LoginSmsFragment) activity.getSupportFragmentManager().getFragments().get(0);
        fragment.binding.phoneEdit.setText("13800000001");
        fragment.binding.codeButton.performClick();
        TestServer.await(() -> "验证码已发送".equals(Steps.toast()));
        // Any code but the real one: 000000, unless that is the real code, in which case 111111.
        fragment.binding.codeEdit.setText("000000".equals(Accounts.smsCode("13800000001")) ? "111111" : "000000");
        fragment.binding.loginButton.performClick();
        TestServer.await(() -> "验证码错误".equals(Steps.toast()));
        assertFalse(activity.isFinishing());

        fragment.binding.codeEdit.setText(Accounts.smsCode("13800000001"));
        // Moves the main looper clock on by a second before the second login click.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        fragment.binding.loginButton.performClick();
        TestServer.await(activity::isFinishing);
        assertEquals("13800000001", AppState.getPhone());
        // The main screen is started from the application context, not from the activity, so it is
        // read from the application's shadow.
        assertEquals("com.dorbeto.sweetdogim.feature.main.MainActivity",
                shadowOf(AppContext.getApp()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aRecreatedScreenShowsOneLoginPage() {
        ActivityController<SmsLoginActivity> screen = Robolectric.buildActivity(SmsLoginActivity.class).setup();
        screen.recreate();
        // Recreation restores the one login fragment instead of adding a second.
        assertEquals(1, screen.get().getSupportFragmentManager().getFragments().size());
    }
}
