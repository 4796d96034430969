/*
 * Checks that both captcha kinds are judged by the test server, not by the dialog. A button on the
 * test activity opens the dialog, and the dialog loads a challenge whose token
 * `Accounts.captchaAnswer` turns into the expected answer. The slider is first answered wrongly,
 * which makes the server issue a new challenge. It is then answered within a small margin, which
 * closes the dialog. The word captcha is solved by clicking the keys that show each answer
 * character.
 */
package com.dorbeto.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import com.dorbeto.verification.R;
import com.dorbeto.verification.TestVerificationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.net.CaptchaDialog;
import app.net.TestServer;
import standin.Accounts;

@RunWith(RobolectricTestRunner.class)
public class CaptchaTest {
    /**
     * Takes the latest dialog the click opened and returns it only once its challenge has arrived
     * from the server, so callers can read `challenge.token` straight away.
     */
    private static CaptchaDialog open(TestVerificationActivity activity, int button) {
        activity.findViewById(button).performClick();
        CaptchaDialog dialog = (CaptchaDialog) ShadowDialog.getLatestDialog();
        TestServer.await(() -> dialog.challenge != null);
        return dialog;
    }

    @Test
    public void sliderAndWordCaptchasAreCheckedByTheServer() {
        TestServer.get();
        TestVerificationActivity activity = Robolectric.setupActivity(TestVerificationActivity.class);
        CaptchaDialog slider = open(activity, R.id.bGo);
        String first = slider.challenge.token;
        // For the slider the answer is a whole-number position.
        int x = Integer.parseInt(Accounts.captchaAnswer(first));
        SeekBar bar = find(slider.getWindow().getDecorView(), SeekBar.class);
        // Moves 20 away from the answer toward the middle, so the answer is surely missed; for
        // example 70 gives 50 and 30 gives 50.
        bar.setProgress(x > 50 ? x - 20 : x + 20);
        // `setProgress` only moves the bar, and the answer goes out when tracking stops, so that
        // callback is called by hand.
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        // A rejected answer is shown by the token changing to a new challenge.
        TestServer.await(() -> !first.equals(slider.challenge.token));
        assertEquals("验证失败，请重试", Steps.toast());
        bar = find(slider.getWindow().getDecorView(), SeekBar.class);
        // Two off the new answer is still accepted, so the server allows some margin.
        bar.setProgress(Integer.parseInt(Accounts.captchaAnswer(slider.challenge.token)) + 2);
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        TestServer.await(() -> "验证成功".equals(Steps.toast()));
        assertFalse(slider.isShowing());

        CaptchaDialog word = open(activity, R.id.bGo_word);
        // Each answer character is typed by clicking the view in the dialog whose text is exactly
        // that character.
        for (char c : Accounts.captchaAnswer(word.challenge.token).toCharArray()) {
            Steps.key(word.getWindow().getDecorView(), String.valueOf(c)).performClick();
        }
        TestServer.await(() -> !word.isShowing());
    }

    /**
     * Depth-first search that returns the first view of the type, the root included, or null when
     * there is none.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
