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
        TBindPhoneActivity activity = Robolectric.setupActivity(TBindPhoneActivity.class);
        activity.onBackPressed();
        assertEquals("请先绑定手机号", Steps.toast());
        assertFalse(activity.isFinishing());

        RetrieveInputBinding form = activity.bindPhoneFragment.binding;
        form.passwordEdit.setText("13800000031");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(form.submitText.isEnabled());
        form.submitText.performClick();
        TestServer.await(() -> !form.submitText.isEnabled());
        form.codeEdit.setText(standin.Accounts.smsCode("13800000031"));
        form.accountEdit.setText("pw123456");
        form.confirmEdit.setText("pw123456");
        shadowOf(Looper.getMainLooper()).idle();
        ((app.net.ContactFormBinding) form).submitButton.performClick();
        TestServer.await(activity::isFinishing);
        assertEquals("13800000031", AppState.getPhone());
        assertNull(Steps.send(new LoginReq("13800000031", "pw123456")));
    }
}
