/*
 * Tests the bind-phone screen for an account with no phone. Back is blocked with a toast until a
 * phone is bound; after binding, the phone is saved to AppState and works as a login name. bind
 * fills and submits the screen's form, asking for an SMS code first. The second test presses back
 * right after the success toast and tears the screen down to check that the bound phone still
 * reaches AppState.
 */
package com.dorbeto.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dorbeto.account.feature.t_bind_phone.TBindPhoneActivity;
import com.nortanex.httpclient.model.request.LoginReq;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.net.AppState;
import app.net.RetrieveInputBinding;
import app.net.TestServer;

@RunWith(RobolectricTestRunner.class)
public class BindPhoneTest {
    @Test
    public void accountWithoutPhoneBindsOneAndLogsInWithIt() {
        TestServer.get();
        Steps.register("third_party", "unknown");
        Steps.login("third_party", "unknown");
        // setupActivity runs create through resume, so back is pressed on a fully shown screen.
        TBindPhoneActivity activity = Robolectric.setupActivity(TBindPhoneActivity.class);
        activity.onBackPressed();
        assertEquals("请先绑定手机号", Steps.toast());
        // Back must not finish the screen while no phone is bound.
        assertFalse(activity.isFinishing());

        bind(activity, "13800000031");
        TestServer.await(activity::isFinishing);
        assertEquals("13800000031", AppState.getPhone());
        assertNull(Steps.send(new LoginReq("13800000031", "pw123456")));
    }

    /** Fills the bind form with phone, its code and a password, and submits it. */
    private static void bind(TBindPhoneActivity activity, String phone) {
        RetrieveInputBinding form = activity.bindPhoneFragment.binding;
        form.passwordEdit.setText(phone);
        // Idling runs queued main-thread work, so the button's enabled state reflects the typed
        // phone before it is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(form.submitText.isEnabled());
        form.submitText.performClick();
        // The button turning disabled marks the SMS request as sent; the code read from Accounts
        // is only there after that.
        TestServer.await(() -> !form.submitText.isEnabled());
        form.codeEdit.setText(standin.Accounts.smsCode(phone));
        form.accountEdit.setText("pw123456");
        form.confirmEdit.setText("pw123456");
        // Idling again lets the filled fields update the form before the submit click.
        shadowOf(Looper.getMainLooper()).idle();
        ((app.net.ContactFormBinding) form).submitButton.performClick();
    }

    @Test
    public void backRightAfterBindingLeavesTheScreenAndKeepsThePhone() {
        TestServer.get();
        Steps.register("third_party_back", "unknown");
        Steps.login("third_party_back", "unknown");
        ActivityController<TBindPhoneActivity> screen = Robolectric.buildActivity(TBindPhoneActivity.class).setup();
        bind(screen.get(), "13800000032");
        // Waits for the success toast, then presses back and destroys the screen at once, before
        // it would finish on its own.
        TestServer.await(() -> "绑定成功".equals(Steps.toast()));
        screen.get().onBackPressed();
        screen.pause().stop().destroy();
        // The phone must still reach AppState even though the screen is already gone.
        TestServer.await(() -> "13800000032".equals(AppState.getPhone()));
    }
}
