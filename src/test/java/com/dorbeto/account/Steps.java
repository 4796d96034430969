/*
 * Turns each server request into a blocking call by recording the async callback's outcome in a
 * one-slot array and waiting with `TestServer.await` until it is filled. `call` fails the test on
 * any refusal, and `send` returns the refusal message for the test to check. `register`,
 * `registerPhone` and `login` build accounts and sessions on that basis. `type` and `key` press
 * views by their visible text, and `toast` reads the latest toast's text.
 */
package com.dorbeto.account;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.dorbeto.account.feature.digital_code_lock.NumLockPanel;
import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.request.LoginReq;
import com.nortanex.httpclient.model.request.PhoneRegisterReq;
import com.nortanex.httpclient.model.request.RegisterReq;
import com.nortanex.httpclient.model.request.SmsCodeReq;
import com.nortanex.httpclient.model.request.UserCurrReq;
import com.nortanex.httpclient.model.response.UserCurrResp;

import org.robolectric.shadows.ShadowToast;

import app.net.AppState;
import app.net.BaseRespCallback;
import app.net.TestServer;

/** Steps the account tests share: seeding and logging in through the server, keys, toasts. */
class Steps {
    /**
     * The login name is passed as both of the first two request fields.
     */
    static void register(String loginname, String password) {
        call(new RegisterReq(loginname, loginname, password));
    }

    /** An account registered by phone, whose login name is the phone. */
    static void registerPhone(String phone, String password) {
        // The code request must come first, so that the server has a code for the phone for
        // `smsCode` to read.
        call(new SmsCodeReq("1", phone, ""));
        call(new PhoneRegisterReq(phone, phone, password, standin.Accounts.smsCode(phone)));
    }

    /** Logs in as the app does: the session, then the current user kept in AppState. */
    static void login(String loginname, String password) {
        call(new LoginReq(loginname, password));
        // A one-slot array, because the callback cannot assign a local variable.
        UserCurrResp[] user = new UserCurrResp[1];
        new UserCurrReq().executeAsync(new BaseRespCallback<UserCurrResp>() {
            @Override
            public void onSuccess(UserCurrResp data) {
                user[0] = data;
            }

            @Override
            public void onFailure(String msg) {
                throw new AssertionError(msg);
            }
        });
        TestServer.await(() -> user[0] != null);
        // Saved as the app does, so `AppState.getUser` and `getPhone` answer as after a real
        // login.
        AppState.saveUser(user[0]);
    }

    /** Presses digits on the keypad. */
    static void type(NumLockPanel panel, String digits) {
        for (char c : digits.toCharArray()) {
            // Each digit goes through `key`, which searches from the panel for a view showing that
            // digit.
            key(panel, String.valueOf(c)).performClick();
        }
    }

    /** The view under view that shows text. */
    static View key(View view, String text) {
        // `contentEquals` compares the text as characters, so a styled `CharSequence` matches too;
        // the search is depth-first and returns null if nothing matches.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = key(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Sends req and waits for its reply, which must be ok. */
    static <D> void call(BaseReq<D> req) {
        String failure = send(req);
        if (failure != null) throw new AssertionError(failure);
    }

    /** Sends req and waits for its reply: null when ok, else the server's message. */
    static <D> String send(BaseReq<D> req) {
        String[] reply = new String[1];
        req.executeAsync(new BaseRespCallback<D>() {
            @Override
            public void onSuccess(D data) {
                // Success is stored as an empty string, because null means no reply yet.
                reply[0] = "";
            }

            @Override
            public void onFailure(String msg) {
                reply[0] = msg;
            }
        });
        TestServer.await(() -> reply[0] != null);
        // Maps that empty marker back to null, so null means the request was accepted.
        return reply[0].isEmpty() ? null : reply[0];
    }

    /** The text of the latest toast (AndroidUtilCode's toasts carry it in their own view). */
    static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        // Null when no toast has been shown yet, which lets callers wait on `toast() != null`.
        return toast == null ? null : ((TextView) toast.getView().findViewById(android.R.id.message)).getText().toString();
    }
}
