/*
 * Covers phone registration followed by email binding, restoring the register screen after
 * recreation, and resetting a forgotten password. Each flow fills fragment bindings and clicks
 * their buttons. It waits on the test server's replies, or on the screen switching page or
 * fragment. The final check logs in straight through the server with `Steps.send`. The reset
 * screen's current step is always the fragment in its container, looked up again after each move.
 */
package com.dorbeto.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.dorbeto.account.feature.login.LoginActivity;
import com.dorbeto.account.feature.register.RegisterActivity;
import com.dorbeto.account.feature.retrieve_pwd.RetrievePwdActivity;
import com.nortanex.httpclient.model.request.LoginReq;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import app.net.CodeInputFragment;
import app.net.PhoneInputFragment;
import app.net.ResetPwdFragment;
import app.net.TestServer;

@RunWith(RobolectricTestRunner.class)
public class RegisterAndResetTest {
    @Before
    public void setUp() {
        TestServer.get();
    }

    @Test
    public void registerByPhoneThenBindEmail() {
        RegisterActivity activity = Robolectric.setupActivity(RegisterActivity.class);
        app.net.RegisterFragmentBinding form = activity.registerFragment.binding;
        form.phoneEdit.setText("13800000002");
        form.codeButton.performClick();
        // The code button makes the server generate a code for the phone, which the test then
        // reads back.
        TestServer.await(() -> standin.Accounts.smsCode("13800000002") != null);
        form.codeEdit.setText(standin.Accounts.smsCode("13800000002"));
        form.nickEdit.setText("小明");
        form.registerButton.performClick();
        // With the password empty, register is refused locally at once, with no wait.
        assertEquals("请输入密码", Steps.toast());
        form.passwordEdit.setText("secret1");
        // Moves the main looper clock on by a second before the second register click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        form.registerButton.performClick();
        // A successful registration hides the form and shows the email-binding page in the same
        // activity.
        TestServer.await(() -> activity.currentPage == RegisterActivity.ShowPage.BIND_EMAIL);
        assertTrue(activity.registerFragment.isHidden());

        activity.bindEmailFragment.binding.emailEdit.setText("xm@example.com");
        activity.bindEmailFragment.binding.bindButton.performClick();
        TestServer.await(activity::isFinishing);
        // Binding the email finishes the screen and sends the user to login.
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The phone alone logs in, with no separate username.
        assertNull(Steps.send(new LoginReq("13800000002", "secret1")));
    }

    @Test
    public void aRecreatedRegisterScreenHoldsTheTwoPagesItShows() {
        // After recreation the activity holds exactly the two fragments it manages, with the form
        // visible, rather than fresh copies next to restored ones.
        ActivityController<RegisterActivity> screen = Robolectric.buildActivity(RegisterActivity.class).setup();
        screen.recreate();
        RegisterActivity activity = screen.get();
        assertEquals(2, activity.getSupportFragmentManager().getFragments().size());
        assertTrue(activity.registerFragment.isVisible());
    }

    /**
     * The step currently shown is whatever fragment sits in the container, so callers must look it
     * up again after each move.
     */
    private static Fragment step(RetrievePwdActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(activity.binding.fragmentContainer.getId());
    }

    @Test
    public void resetForgottenPasswordThroughTheCodeTextedToThePhone() {
        Steps.registerPhone("13800000003", "old_pwd");
        RetrievePwdActivity activity = Robolectric.setupActivity(RetrievePwdActivity.class);
        PhoneInputFragment phoneStep = (PhoneInputFragment) step(activity);
        phoneStep.binding.phoneEdit.setText("13800000004");
        // An unregistered phone is refused by the server with a toast, and the phone step stays.
        phoneStep.binding.nextButton.performClick();
        TestServer.await(() -> "该手机号未注册".equals(Steps.toast()));
        phoneStep.binding.phoneEdit.setText("13800000003");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        phoneStep.binding.nextButton.performClick();
        // A registered phone makes the server send a code and swaps the container to the code
        // step.
        TestServer.await(() -> step(activity) instanceof CodeInputFragment);

        CodeInputFragment codeStep = (CodeInputFragment) step(activity);
        codeStep.binding.editText.setText(standin.Accounts.smsCode("13800000003"));
        ((app.net.EditTextLayoutBindingImpl) codeStep.binding).nextText.performClick();
        // Cast right after the click with no wait, so the code step moves on to the reset step
        // without waiting for a reply.
        ResetPwdFragment resetStep = (ResetPwdFragment) step(activity);
        resetStep.binding.passwordEdit.setText("new_pwd");
        resetStep.binding.confirmEdit.setText("new_pwd");
        resetStep.binding.submitButton.performClick();
        TestServer.await(activity::isFinishing);
        // The old password no longer works and the new one does.
        assertEquals("账号或密码错误", Steps.send(new LoginReq("13800000003", "old_pwd")));
        assertNull(Steps.send(new LoginReq("13800000003", "new_pwd")));
    }
}
