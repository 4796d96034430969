/*
 * Sends lock requests for an account id and reports each reply, with the type that was requested,
 * to the NumLockView; it also logs into a linked account. requestLock fills in the logged-in
 * user's id, and requestLockWithId builds and sends the ApplyLocksReq.
 */
package app.net;

import android.app.Activity;

import com.dorbeto.account.feature.login.LoginActivity;
import com.nortanex.httpclient.model.request.ApplyLocksReq;
import com.nortanex.httpclient.model.request.LoginReq;
import com.nortanex.httpclient.model.response.ApplyLocksResp;

/**
 * Sends the number-lock screen's passwords (ApplyLocksReq types 0-8) for the logged-in account
 * or a linked one.
 */
public class NumLockPresenter extends BasePresenter<Object, NumLockView> {
    public NumLockPresenter(NumLockView view) {
        super(null, view);
    }

    /** For the logged-in account; pwd is null for the types that send none (6, 7, 8). */
    public void requestLock(int type, String pwd, String phone) {
        requestLockWithId(AppState.getUserId(), type, pwd, phone);
    }

    public void requestLockWithId(long id, int type, String pwd, String phone) {
        // A null pwd picks the two-argument request; otherwise the password goes with the current
        // user's isunion flag, so AppState.getUser() must be set whenever a password is sent.
        ApplyLocksReq req = pwd == null ? new ApplyLocksReq(id, type) : new ApplyLocksReq(id, type, pwd, AppState.getUser().isunion);
        req.executeAsync(new ApiCallback<ApplyLocksResp>() {
            @Override
            public void onSuccess(ApplyLocksResp resp) {
                // Resetting a lock (6, 8) ends the session on the server.
                if ((type == 6 || type == 8) && resp.code == 200) {
                    AppState.clearUser();
                }
                // The user is cleared before the view is told, so the view already sees the
                // logged-out state; with a detached view the clearing still happens and only the
                // report is skipped.
                if (getView() != null) {
                    getView().onApplyLocksResult(resp, type);
                }
            }
        });
    }

    /** Logs into the linked account whose login the server handed over (phone, password hash). */
    public void switchAccount(Activity activity, String phone, String password) {
        new LoginReq(phone, password, true).executeAsync(new ApiCallback<Void>() {
            @Override
            public void onSuccess(Void data) {
                LoginActivity.onLoggedIn(activity);
            }
        });
    }
}
