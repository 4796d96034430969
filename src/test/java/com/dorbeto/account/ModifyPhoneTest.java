/*
 * Changes the bound phone of a logged-in account through the screen's three pager pages. The first
 * page checks a code sent to the old phone. The second sends a code to the new phone and submits
 * it. Reaching the third page means the server took the change, and `AppState` then holds the new
 * phone. Both codes are read back from `standin.Accounts`, which keeps the last code sent to each
 * phone.
 */
package com.dorbeto.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dorbeto.account.feature.phone_modify.ModifyPhoneActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import app.net.AppState;
import app.net.ModifyPhoneFragment;
import app.net.TestServer;

@RunWith(RobolectricTestRunner.class)
public class ModifyPhoneTest {
    @Test
    public void changeTheBoundPhoneWithCodesToTheOldAndTheNew() {
        TestServer.get();
        Steps.registerPhone("13800000041", "secret1");
        Steps.login("13800000041", "secret1");
        ModifyPhoneActivity activity = Robolectric.setupActivity(ModifyPhoneActivity.class);
        // Runs pending main-thread work so the pager's fragments exist before `getItem` is used.
        shadowOf(Looper.getMainLooper()).idle();
        ModifyPhoneFragment verify = (ModifyPhoneFragment) activity.pagerAdapter.getItem(0);
        verify.binding.codeButton.performClick();
        // the phone already has the code it registered with: wait for the new one
        TestServer.await(() -> "验证码已发送".equals(Steps.toast()));
        // Pressing next before any code is typed is refused with a toast, synchronously.
        verify.binding.nextButton.performClick();
        assertEquals("请输入验证码", Steps.toast());
        // After the wait above, the stored code for the old phone is the freshly sent one.
        verify.binding.codeEdit.setText(standin.Accounts.smsCode("13800000041"));
        verify.binding.nextButton.performClick();
        // A correct code moves the pager to its second page.
        assertEquals(1, activity.binding.viewPager.getCurrentItem());

        ModifyPhoneFragment change = (ModifyPhoneFragment) activity.pagerAdapter.getItem(1);
        change.binding.phoneEdit.setText("13800000042");
        change.binding.codeButton.performClick();
        TestServer.await(() -> standin.Accounts.smsCode("13800000042") != null);
        change.binding.codeEdit.setText(standin.Accounts.smsCode("13800000042"));
        // Moves the main looper clock on by a second before the submit click, as the other flows
        // do after an earlier click on the same screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        change.binding.nextButton.performClick();
        TestServer.await(() -> activity.binding.viewPager.getCurrentItem() == 2);
        assertEquals("13800000042", AppState.getPhone());
        // Back on the last page finishes the screen.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
