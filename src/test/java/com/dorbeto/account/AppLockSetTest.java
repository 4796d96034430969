/*
 * Tests the app lock settings screen: turning the lock on, changing its password, the fingerprint
 * switch and linking a second account by SMS. open builds the screen and waits for its first
 * reply. runPanel plays the lock panel that the screen started for a result and feeds the panel's
 * result back, because Robolectric only records the start and does not run the started activity.
 * reload pauses and resumes the screen so it asks the server again. controller and screen are
 * shared by these helpers, so open must run first.
 */
package com.dorbeto.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.hardware.biometrics.BiometricManager;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.dorbeto.account.feature.digital_code_lock.NumLockPanelActivity;
import com.dorbeto.sweetdogim.feature.applock.applockset.AppLockSetActivity;
import com.dorbeto.sweetdogim.feature.applock.correlationaccount.CorrelationAccountActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.shadows.ShadowDialog;

import app.net.AppState;
import app.net.TestServer;
import app.net.VerifyCodeDialog;
import standin.Accounts;

@RunWith(RobolectricTestRunner.class)
public class AppLockSetTest {
    private ActivityController<AppLockSetActivity> controller;
    private AppLockSetActivity screen;

    @Before
    public void setUp() {
        TestServer.get();
    }

    private void open() {
        controller = Robolectric.buildActivity(AppLockSetActivity.class).setup();
        screen = controller.get();
        // The lock switch is enabled only once the screen's status reply has arrived.
        TestServer.await(() -> screen.binding.appLockSwitch.isEnabled());
    }

    /** Runs the lock panel the settings screen started, entering passwords, and hands its result back. */
    private void runPanel(String... passwords) {
        ShadowActivity.IntentForResult started = shadowOf(screen).getNextStartedActivityForResult();
        // Every panel start is expected to use request code 2; a start with any other code fails
        // here.
        assertEquals(2, started.requestCode);
        NumLockPanelActivity panel = Robolectric.buildActivity(NumLockPanelActivity.class, started.intent).setup().get();
        for (String password : passwords) {
            // Each string is typed as a whole password entry: setting a lock takes it twice, for
            // entry and confirmation, while unlocking takes it once.
            Steps.type(panel.getNumLockPanel(), password);
        }
        TestServer.await(panel::isFinishing);
        // Passes the panel's result code and intent back as if the system returned them, which
        // runs the screen's onActivityResult handling.
        shadowOf(screen).receiveResult(started.intent, shadowOf(panel).getResultCode(), shadowOf(panel).getResultIntent());
    }

    private void reload() {
        // Both replies redraw what is cleared here.
        screen.binding.relateAccountText.setText("");
        screen.binding.appLockSwitch.setEnabled(false);
        // Pausing and then resuming makes the screen load again; the wait needs both the switch
        // enabled and the account text non-empty, so stale values cannot end it early.
        controller.pause().resume();
        TestServer.await(() -> screen.binding.appLockSwitch.isEnabled() && screen.binding.relateAccountText.length() > 0);
    }

    @Test
    public void lockSwitchesFollowTheServerAndChangeRunsBothSteps() {
        Steps.register("settings_user", "secret1");
        Steps.login("settings_user", "secret1");
        open();
        // A new user starts with the lock off and the fingerprint switch disabled, and the link
        // row refuses with a toast.
        assertFalse(screen.binding.appLockSwitch.isChecked());
        assertFalse(screen.binding.fingerprintSwitch.isEnabled());
        screen.binding.relateAccountRow.performClick();
        assertEquals("请先开启'甜狗IM号应用锁'再使用此功能", Steps.toast());

        screen.binding.appLockSwitch.performClick();
        runPanel("135790", "135790");
        // After the lock is set, reload confirms that the server now reports it on and that the
        // gesture row is shown.
        reload();
        assertTrue(screen.binding.appLockSwitch.isChecked());
        assertEquals(View.VISIBLE, screen.binding.gestureLockRow.getVisibility());

        // "Change": the panel turns the lock off (10), then the screen opens it again to set it (11).
        screen.binding.gestureLockRow.performClick();
        runPanel("135790");
        runPanel("246802", "246802");
        assertEquals("应用锁修改成功", Steps.toast());

        // Fingerprint: with no sensor a tap changes nothing; with one, a rejected scan and then a
        // good one in the same prompt turn it on.
        ShadowBiometricManager sensor = Shadow.extract(screen.getSystemService(BiometricManager.class));
        // With the biometric manager reporting no sensor, the tap must leave the switch unchecked.
        sensor.setCanAuthenticate(false);
        screen.binding.fingerprintSwitch.performClick();
        assertFalse(screen.binding.fingerprintSwitch.isChecked());
        sensor.setCanAuthenticate(true);
        screen.binding.fingerprintSwitch.performClick();
        // Idling shows the prompt before the shadow fails its session, and idling again delivers
        // the failure, which is only expected to toast.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowBiometricPrompt.failCurrentSessionOnce();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("验证失败，请重试", Steps.toast());
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        // Success is confirmed through the saved fingerprint status turning 1 before the toast is
        // checked.
        TestServer.await(() -> AppState.getFingerprintStatus() == 1);
        assertEquals("设置成功", Steps.toast());
    }

    @Test
    public void linkAnotherAccountBySmsBehindACaptcha() {
        // Two phone accounts; the first logs in and must turn the lock on before the link row does
        // anything.
        Steps.registerPhone("13800000021", "secret1");
        Steps.registerPhone("13800000022", "secret2");
        Steps.login("13800000021", "secret1");
        open();
        screen.binding.appLockSwitch.performClick();
        runPanel("135790", "135790");
        reload();
        screen.binding.relateAccountRow.performClick();
        Intent started = shadowOf(screen).getNextStartedActivityForResult().intent;
        CorrelationAccountActivity link = Robolectric.buildActivity(CorrelationAccountActivity.class, started).setup().get();
        link.binding.phoneInput.setText("13800000021");
        // Linking the user's own number is refused before any code is requested.
        link.binding.okButton.performClick();
        assertEquals("无法绑定自已的账号", Steps.toast());

        link.binding.phoneInput.setText("13800000022");
        link.binding.reqCodeButton.performClick();
        // Asking for a code first shows a captcha dialog; the test waits for its image, then types
        // the captcha that Accounts holds for that number.
        TestServer.await(() -> ShadowDialog.getLatestDialog() instanceof VerifyCodeDialog);
        VerifyCodeDialog captcha = (VerifyCodeDialog) ShadowDialog.getLatestDialog();
        TestServer.await(() -> captcha.image.getDrawable() != null);
        captcha.input.setText(Accounts.captcha("13800000022"));
        captcha.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // codeSending turns true once the SMS request succeeds, and the request button is expected
        // to be disabled from then on.
        TestServer.await(() -> Boolean.TRUE.equals(link.codeSending.get()));
        assertFalse(link.binding.reqCodeButton.isEnabled());
        link.binding.codeInput.setText(Accounts.smsCode("13800000022"));
        // Moves the main looper clock on by a second, so tasks the screen posted with a delay run
        // before submitting.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        link.binding.okButton.performClick();
        TestServer.await(link::isFinishing);
        assertEquals(8192, shadowOf(link).getResultCode());
        // After linking, the reloaded row is expected to show the unbind label.
        reload();
        assertEquals("解除绑定", screen.binding.relateAccountText.getText().toString());
    }
}
