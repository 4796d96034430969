/*
 * Helpers that run the app's own request classes against the test server, one step after another:
 * login registers and signs in a fresh user, refresh loads that user into AppState and returns the
 * id, member and useCoupon add a coupon, and toast reads the latest toast text. Each request sets
 * a one-element flag from its onSuccess, and TestServer.await is handed a test of that flag before
 * the next step begins.
 */
package com.dorbeto.sweetdogim.feature.vip;

import android.widget.TextView;
import android.widget.Toast;

import com.nortanex.httpclient.model.request.CouponPlayReq;
import com.nortanex.httpclient.model.request.LoginReq;
import com.nortanex.httpclient.model.request.RegisterReq;
import com.nortanex.httpclient.model.request.UserCurrReq;
import com.nortanex.httpclient.model.response.NoDataResp;
import com.nortanex.httpclient.model.response.RegisterResp;
import com.nortanex.httpclient.model.response.UserCurrResp;

import org.robolectric.shadows.ShadowToast;

import app.net.ApiCallback;
import app.net.AppState;
import app.net.TestServer;
import standin.Vip;

/** Logs the app in as a new user of the stand-in server; reads what the screens toast. */
public class VipTests {
    /**
     * Counts logins, so each one registers a new name: the first is vip_user_1, the next
     * vip_user_2.
     */
    private static int count;
    /** The login name of the user last logged in. */
    static String name;

    static int login() {
        TestServer.get();
        name = "vip_user_" + (++count);
        // An array because the callbacks may only capture effectively final locals; one flag
        // serves both requests.
        boolean[] done = new boolean[1];
        new RegisterReq(name, "会员" + count, "secret").executeAsync(new ApiCallback<RegisterResp>() {
            @Override
            public void onSuccess(RegisterResp r) {
                done[0] = true;
            }
        });
        TestServer.await(() -> done[0]);
        // Cleared so that the wait for login doesn't pass at once on the flag the register
        // callback left set.
        done[0] = false;
        new LoginReq(name, "secret").executeAsync(new ApiCallback<Void>() {
            @Override
            public void onSuccess(Void v) {
                done[0] = true;
            }
        });
        TestServer.await(() -> done[0]);
        return refresh();
    }

    /** Reloads the logged-in user into AppState, as the screens do. */
    public static int refresh() {
        boolean[] done = new boolean[1];
        new UserCurrReq().executeAsync(new ApiCallback<UserCurrResp>() {
            @Override
            public void onSuccess(UserCurrResp resp) {
                AppState.saveUser(resp);
                done[0] = true;
            }
        });
        TestServer.await(() -> done[0]);
        return AppState.getUserId();
    }

    /** Logs in a new user who has used a one-month VIP coupon. */
    static int member() {
        int uid = login();
        useCoupon(uid);
        return uid;
    }

    /** User uid uses a one-month VIP coupon given to him. */
    public static void useCoupon(int uid) {
        boolean[] done = new boolean[1];
        new CouponPlayReq(Vip.giveCoupon(uid, 2, 1, false), "" + uid, null, null).executeAsync(new ApiCallback<NoDataResp>() {
            @Override
            public void onSuccess(NoDataResp resp) {
                done[0] = true;
            }
        });
        TestServer.await(() -> done[0]);
    }

    /** The text of the latest toast (AndroidUtilCode's toasts carry it in their own view). */
    static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        // Null if no toast has shown; otherwise the text comes from the android.R.id.message
        // TextView inside the toast's view.
        return toast == null ? null : ((TextView) toast.getView().findViewById(android.R.id.message)).getText().toString();
    }
}
