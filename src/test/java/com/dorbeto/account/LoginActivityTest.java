/*
 * Drives the login screen against the test server. The account and password fields are filled
 * through the binding, and another bound view is clicked to submit. A wrong password brings the
 * server's message back as a toast. Empty fields are refused before any request is made, and the
 * register link starts the register screen.
 */
package com.dorbeto.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;


import com.dorbeto.account.feature.login.LoginActivity;
import com.dorbeto.account.feature.register.RegisterActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.net.TestServer;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private LoginActivity activity;

    @Before
    public void setUp() {
        TestServer.get();
        activity = Robolectric.setupActivity(LoginActivity.class);
    }

    /**
     * `editTextLayout3` acts as the submit button here, despite its name.
     */
    private void login(String account, String password) {
        activity.binding.editTextLayout1.setText(account);
        activity.binding.editTextLayout2.setText(password);
        activity.binding.editTextLayout3.performClick();
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndStays() {
        // The account exists on the server, so the failure can only come from the password.
        Steps.register("login_bad", "secret1");
        login("login_bad", "wrong");
        TestServer.await(() -> Steps.toast() != null);
        assertEquals("账号或密码错误", Steps.toast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void emptyFieldIsNamedAndLinksOpenTheAccountScreens() {
        login("", "");
        // Asserted with no wait, so the empty-field check runs before any server call.
        assertEquals("请输入账号", Steps.toast());
        // `editTextLayout4` is the link to the register screen.
        activity.binding.editTextLayout4.performClick();
        assertEquals(RegisterActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
