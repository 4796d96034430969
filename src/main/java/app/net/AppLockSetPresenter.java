/*
 * Fetches the current user and their sub-accounts and updates the fingerprint flag. Each is an
 * async request tagged with this presenter, and each result goes to the view if one is still
 * attached. Failures fall to ApiCallback's toast.
 */
package app.net;

import com.nortanex.httpclient.model.request.FindSubAccountReq;
import com.nortanex.httpclient.model.request.UpdateUserInfoReq;
import com.nortanex.httpclient.model.request.UserCurrReq;
import com.nortanex.httpclient.model.response.FindSubAccountResp;
import com.nortanex.httpclient.model.response.UpdateUserInfoResp;
import com.nortanex.httpclient.model.response.UserCurrResp;

/**
 * The app-lock settings: the user's lock flags, the linked account, the fingerprint flag.
 */
public class AppLockSetPresenter extends BasePresenter<Object, AppLockSetView> {
    public AppLockSetPresenter(AppLockSetView view) {
        // No model is given; the requests are built here directly.
        super(null, view);
    }

    public void loadUserInfo() {
        new UserCurrReq().setCancelTag(this).executeAsync(new ApiCallback<UserCurrResp>() {
            @Override
            public void onSuccess(UserCurrResp data) {
                // A view that was detached before the reply arrived gets nothing.
                if (getView() != null) getView().onCurrUserLoaded(data);
            }
        });
    }

    public void loadSubAccounts() {
        new FindSubAccountReq().setCancelTag(this).executeAsync(new ApiCallback<FindSubAccountResp>() {
            @Override
            public void onSuccess(FindSubAccountResp data) {
                if (getView() != null) getView().onSubAccountsLoaded(data);
            }
        });
    }

    /** state: 1 unlocks by fingerprint, 0 no longer. */
    public void setFingerprintState(int state) {
        // Only 1 means true; 0 or any other value, such as 2, sends false, together with the
        // current user's id.
        new UpdateUserInfoReq(AppState.getUserId(), state == 1).setCancelTag(this).executeAsync(new ApiCallback<UpdateUserInfoResp>() {
            @Override
            public void onSuccess(UpdateUserInfoResp data) {
                if (getView() != null) getView().onUpdateUserInfo(data);
            }
        });
    }
}
